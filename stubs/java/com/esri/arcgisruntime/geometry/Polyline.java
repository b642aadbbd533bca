// Stand-in for ArcGIS Runtime's Polyline.
package com.esri.arcgisruntime.geometry;

public class Polyline extends Multipart {
    public Polyline(PointCollection points) {
        super(points);
    }

    Polyline(double[][][] paths, SpatialReference spatialReference) {
        super(paths, spatialReference);
    }

    @Override
    Geometry rebuild(double[][][] parts, SpatialReference spatialReference) {
        return new Polyline(parts, spatialReference);
    }

    @Override
    public GeometryType getGeometryType() {
        return GeometryType.POLYLINE;
    }

    @Override
    public String toJson() {
        return partsJson("paths", false);
    }
}
