// Stand-in for ArcGIS Runtime's ArcGISMap: a base map and the operational layers above it.
package com.esri.arcgisruntime.mapping;

public class ArcGISMap {
    private Basemap basemap;
    private final LayerList operationalLayers = new LayerList();

    public ArcGISMap(Basemap basemap) {
        this.basemap = basemap;
    }

    public Basemap getBasemap() {
        return basemap;
    }

    public void setBasemap(Basemap basemap) {
        this.basemap = basemap;
    }

    public LayerList getOperationalLayers() {
        return operationalLayers;
    }
}
