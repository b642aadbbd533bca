// Stand-in for ArcGIS Runtime's SimpleMarkerSymbol.
package com.esri.arcgisruntime.symbology;

public class SimpleMarkerSymbol extends Symbol {
    /**
     * Only CIRCLE here; ArcGIS Runtime also has square, diamond, triangle, cross and X.
     */
    public enum Style {CIRCLE}

    private final Style style;
    private final int color;
    private final float size;
    private SimpleLineSymbol outline;

    public SimpleMarkerSymbol(Style style, int color, float size) {
        this.style = style;
        this.color = color;
        this.size = size;
    }

    public void setOutline(SimpleLineSymbol outline) {
        this.outline = outline;
    }
}
