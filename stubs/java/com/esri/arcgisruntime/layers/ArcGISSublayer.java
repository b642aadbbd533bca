// Stand-in for ArcGIS Runtime's ArcGISSublayer: one layer of a map service, with its id and visibility.
package com.esri.arcgisruntime.layers;

public abstract class ArcGISSublayer {
    private final long id;
    private boolean visible = true;

    ArcGISSublayer(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
