// Stand-in for ArcGIS Runtime's Point.
package com.esri.arcgisruntime.geometry;

public class Point extends Geometry {
    private final double x;
    private final double y;

    public Point(double x, double y) {
        this(x, y, null);
    }

    public Point(double x, double y, SpatialReference spatialReference) {
        super(spatialReference);
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    @Override
    double[][][] parts() {
        return new double[][][]{{{x, y}}};
    }

    @Override
    Geometry rebuild(double[][][] parts, SpatialReference spatialReference) {
        return new Point(parts[0][0][0], parts[0][0][1], spatialReference);
    }

    @Override
    public GeometryType getGeometryType() {
        return GeometryType.POINT;
    }

    @Override
    public String toJson() {
        return "{\"x\":" + number(x) + ",\"y\":" + number(y) + spatialReferenceJson();
    }
}
