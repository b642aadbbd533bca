// Stand-in for ArcGIS Runtime's Polygon: rings whose closing edge back to the first vertex is implied.
package com.esri.arcgisruntime.geometry;

import java.util.Arrays;

public class Polygon extends Multipart {
    public Polygon(PointCollection points) {
        super(points);
    }

    Polygon(double[][][] rings, SpatialReference spatialReference) {
        super(rings, spatialReference);
    }

    /** The boundary: each ring as a path closed back to its first vertex. */
    public Polyline toPolyline() {
        double[][][] rings = parts();
        double[][][] paths = new double[rings.length][][];
        for (int p = 0; p < rings.length; p++) {
            paths[p] = rings[p];
            if (!closed(rings[p])) {
                paths[p] = Arrays.copyOf(rings[p], rings[p].length + 1);
                paths[p][rings[p].length] = rings[p][0];
            }
        }
        return new Polyline(paths, spatialReference);
    }

    @Override
    Geometry rebuild(double[][][] parts, SpatialReference spatialReference) {
        return new Polygon(parts, spatialReference);
    }

    @Override
    public GeometryType getGeometryType() {
        return GeometryType.POLYGON;
    }

    @Override
    public String toJson() {
        return partsJson("rings", true);
    }
}
