// Stand-in for ArcGIS Runtime's SimpleLineSymbol.
package com.esri.arcgisruntime.symbology;

public class SimpleLineSymbol extends Symbol {
    /**
     * Only SOLID here; ArcGIS Runtime also has dashed, dotted and NULL styles.
     */
    public enum Style {SOLID}

    private final Style style;
    private final int color;
    private final float width;

    public SimpleLineSymbol(Style style, int color, float width) {
        this.style = style;
        this.color = color;
        this.width = width;
    }
}
