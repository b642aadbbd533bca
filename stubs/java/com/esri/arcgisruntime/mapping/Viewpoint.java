// Stand-in for ArcGIS Runtime's Viewpoint: the area a map view is to show.
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;

public class Viewpoint {
    private final Geometry targetGeometry;

    public Viewpoint(Envelope targetExtent) {
        this.targetGeometry = targetExtent;
    }

    public Geometry getTargetGeometry() {
        return targetGeometry;
    }
}
