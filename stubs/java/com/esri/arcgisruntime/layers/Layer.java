// Stand-in for ArcGIS Runtime's Layer: a loadable layer with visibility and opacity (nothing is drawn).
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.loadable.Loadable;

public abstract class Layer extends Loadable {
    private boolean visible = true;
    private float opacity = 1f;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    /** The extent of the layer's data, or null when it has none to give. */
    public Envelope getFullExtent() {
        return null;
    }
}
