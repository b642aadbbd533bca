// Stand-in for ArcGIS Runtime's TextSymbol.
package com.esri.arcgisruntime.symbology;

public class TextSymbol extends Symbol {
    /**
     * Each alignment enum keeps one value here; ArcGIS Runtime's also have CENTER, RIGHT, TOP,
     * MIDDLE and others.
     */
    public enum HorizontalAlignment {LEFT}

    public enum VerticalAlignment {BOTTOM}

    private final float size;
    private final String text;
    private final int color;
    private final HorizontalAlignment horizontalAlignment;
    private final VerticalAlignment verticalAlignment;

    public TextSymbol(float size, String text, int color, HorizontalAlignment horizontalAlignment, VerticalAlignment verticalAlignment) {
        this.size = size;
        this.text = text;
        this.color = color;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalAlignment = verticalAlignment;
    }

    public String getText() {
        return text;
    }
}
