// Stand-in for ArcGIS Runtime's Basemap: its layer is kept; base maps draw nothing.
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.layers.Layer;

public class Basemap {
    private final Layer baseLayer;

    public Basemap(Layer baseLayer) {
        this.baseLayer = baseLayer;
    }

    /** OpenStreetMap: no layer, as no tile is fetched. */
    public static Basemap createOpenStreetMap() {
        return new Basemap(null);
    }

    public Layer getBaseLayer() {
        return baseLayer;
    }
}
