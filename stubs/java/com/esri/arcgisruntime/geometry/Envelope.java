// Stand-in for ArcGIS Runtime's Envelope: an axis-aligned rectangle; NaN bounds make it empty.
package com.esri.arcgisruntime.geometry;

public class Envelope extends Geometry {
    private final double xMin, yMin, xMax, yMax;

    public Envelope(double xMin, double yMin, double xMax, double yMax, SpatialReference spatialReference) {
        super(spatialReference);
        this.xMin = Math.min(xMin, xMax);
        this.yMin = Math.min(yMin, yMax);
        this.xMax = Math.max(xMin, xMax);
        this.yMax = Math.max(yMin, yMax);
    }

    public double getXMin() {
        return xMin;
    }

    public double getYMin() {
        return yMin;
    }

    public double getXMax() {
        return xMax;
    }

    public double getYMax() {
        return yMax;
    }

    public Point getCenter() {
        return new Point((xMin + xMax) / 2, (yMin + yMax) / 2, spatialReference);
    }

    @Override
    double[][][] parts() {
        return new double[][][]{{{xMin, yMin}, {xMax, yMin}, {xMax, yMax}, {xMin, yMax}}};
    }

    @Override
    Geometry rebuild(double[][][] parts, SpatialReference spatialReference) {
        return new Polygon(parts, spatialReference).getExtent();
    }

    @Override
    public Envelope getExtent() {
        return this;
    }

    @Override
    public GeometryType getGeometryType() {
        return GeometryType.ENVELOPE;
    }

    @Override
    public String toJson() {
        return "{\"xmin\":" + number(xMin) + ",\"ymin\":" + number(yMin) + ",\"xmax\":" + number(xMax)
                + ",\"ymax\":" + number(yMax) + spatialReferenceJson();
    }
}
