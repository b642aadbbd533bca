// Stand-in for ArcGIS Runtime's Geometry: immutable vertices in a spatial reference, read from and written to Esri JSON.
package com.esri.arcgisruntime.geometry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every geometry is held as parts of [x, y] vertices: a point has one part of one vertex, an
 * envelope one ring of its four corners, a polyline its paths and a polygon its rings.
 */
public abstract class Geometry {
    final SpatialReference spatialReference;

    Geometry(SpatialReference spatialReference) {
        this.spatialReference = spatialReference;
    }

    abstract double[][][] parts();

    /** A geometry of the same type from new vertices. */
    abstract Geometry rebuild(double[][][] parts, SpatialReference spatialReference);

    public abstract GeometryType getGeometryType();

    public abstract String toJson();

    public SpatialReference getSpatialReference() {
        return spatialReference;
    }

    boolean isArea() {
        return getGeometryType() == GeometryType.POLYGON || getGeometryType() == GeometryType.ENVELOPE;
    }

    public boolean isEmpty() {
        for (double[][] part : parts()) {
            if (part.length > 0 && !Double.isNaN(part[0][0])) {
                return false;
            }
        }
        return true;
    }

    /** The bounding envelope; empty (NaN) for an empty geometry. */
    public Envelope getExtent() {
        double xMin = Double.NaN, yMin = Double.NaN, xMax = Double.NaN, yMax = Double.NaN;
        for (double[][] part : parts()) {
            for (double[] v : part) {
                xMin = Double.isNaN(xMin) ? v[0] : Math.min(xMin, v[0]);
                yMin = Double.isNaN(yMin) ? v[1] : Math.min(yMin, v[1]);
                xMax = Double.isNaN(xMax) ? v[0] : Math.max(xMax, v[0]);
                yMax = Double.isNaN(yMax) ? v[1] : Math.max(yMax, v[1]);
            }
        }
        return new Envelope(xMin, yMin, xMax, yMax, spatialReference);
    }

    /**
     * Reads Esri JSON: {"x","y"} point, {"xmin","ymin","xmax","ymax"} envelope, {"paths"} polyline or
     * {"rings"} polygon, each with an optional "spatialReference" {"wkid"} (or "latestWkid").
     */
    public static Geometry fromJson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            JSONObject s = o.optJSONObject("spatialReference");
            int wkid = s == null ? 0 : s.optInt("wkid", s.optInt("latestWkid"));
            SpatialReference sr = wkid == 0 ? null : SpatialReference.create(wkid);
            if (o.has("x")) {
                return new Point(o.optDouble("x"), o.optDouble("y"), sr);
            } else if (o.has("xmin")) {
                return new Envelope(o.optDouble("xmin"), o.optDouble("ymin"), o.optDouble("xmax"), o.optDouble("ymax"), sr);
            } else if (o.has("paths")) {
                return new Polyline(parts(o.getJSONArray("paths")), sr);
            } else if (o.has("rings")) {
                return new Polygon(parts(o.getJSONArray("rings")), sr);
            }
            // Multipoint JSON ("points") also ends up here, whereas ArcGIS Runtime's fromJson
            // reads it as a Multipoint.
            throw new IllegalArgumentException("Not an Esri JSON geometry: " + json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid geometry JSON: " + json, e);
        }
    }

    private static double[][][] parts(JSONArray array) throws JSONException {
        double[][][] parts = new double[array.length()][][];
        for (int p = 0; p < parts.length; p++) {
            JSONArray part = array.getJSONArray(p);
            parts[p] = new double[part.length()][];
            for (int v = 0; v < part.length(); v++) {
                parts[p][v] = new double[]{part.getJSONArray(v).getDouble(0), part.getJSONArray(v).getDouble(1)};
            }
        }
        return parts;
    }

    static String number(double value) {
        return Double.isNaN(value) ? "null" : Double.toString(value);
    }

    String spatialReferenceJson() {
        return spatialReference == null ? "}" : ",\"spatialReference\":{\"wkid\":" + spatialReference.getWkid() + "}}";
    }

    @Override
    public String toString() {
        return toJson();
    }
}
