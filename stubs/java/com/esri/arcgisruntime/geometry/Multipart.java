// Stand-in for ArcGIS Runtime's Multipart: the parts of a polyline or polygon.
package com.esri.arcgisruntime.geometry;

public abstract class Multipart extends Geometry {
    private final double[][][] parts;

    Multipart(PointCollection points) {
        super(points.getSpatialReference());
        double[][] part = new double[points.size()][];
        for (int i = 0; i < part.length; i++) {
            part[i] = new double[]{points.get(i).getX(), points.get(i).getY()};
        }
        this.parts = new double[][][]{part};
    }

    Multipart(double[][][] parts, SpatialReference spatialReference) {
        super(spatialReference);
        this.parts = parts;
    }

    @Override
    double[][][] parts() {
        return parts;
    }

    /** The parts as Esri JSON arrays, rings closed back to their first vertex when close is set. */
    String partsJson(String key, boolean close) {
        StringBuilder json = new StringBuilder("{\"").append(key).append("\":[");
        for (int p = 0; p < parts.length; p++) {
            json.append(p == 0 ? "[" : ",[");
            for (int v = 0; v < parts[p].length; v++) {
                json.append(v == 0 ? "[" : ",[").append(number(parts[p][v][0])).append(',').append(number(parts[p][v][1])).append(']');
            }
            if (close && !closed(parts[p])) {
                json.append(",[").append(number(parts[p][0][0])).append(',').append(number(parts[p][0][1])).append(']');
            }
            json.append(']');
        }
        return json.append(']').append(spatialReferenceJson()).toString();
    }

    static boolean closed(double[][] part) {
        return part.length == 0 || (part[0][0] == part[part.length - 1][0] && part[0][1] == part[part.length - 1][1]);
    }
}
