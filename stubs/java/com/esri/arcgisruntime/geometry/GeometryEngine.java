// Stand-in for ArcGIS Runtime's GeometryEngine: WGS84 <-> Web Mercator projection, geodesic lengths on the WGS84
// ellipsoid (GeographicLib), distances, and extent-level union and buffer (enough for the zooms that use them).
package com.esri.arcgisruntime.geometry;

import net.sf.geographiclib.Geodesic;

import java.util.ArrayList;
import java.util.List;

public final class GeometryEngine {
    private static final double EARTH_RADIUS = 6378137.0; // Web Mercator sphere

    private GeometryEngine() {
    }

    /**
     * Projects between WGS84 (4326) and Web Mercator (3857/102100); a geometry without a spatial
     * reference, or already in the target one, comes back as it is.
     */
    public static Geometry project(Geometry geometry, SpatialReference to) {
        SpatialReference from = geometry.getSpatialReference();
        if (from == null || from.equals(to)) {
            return geometry;
        }
        boolean forward;
        if (from.getWkid() == 4326 && to.isWebMercator()) {
            forward = true;
        } else if (from.isWebMercator() && to.getWkid() == 4326) {
            forward = false;
        } else if (from.isWebMercator() && to.isWebMercator()) {
            return geometry.rebuild(geometry.parts(), to);
        } else {
            // Any other pair of references throws here, such as a projected reference other than
            // Web Mercator, whereas ArcGIS Runtime projects between any two references it
            // supports.
            throw new IllegalArgumentException("No projection from " + from + " to " + to);
        }
        double[][][] parts = geometry.parts();
        double[][][] projected = new double[parts.length][][];
        for (int p = 0; p < parts.length; p++) {
            projected[p] = new double[parts[p].length][];
            for (int v = 0; v < parts[p].length; v++) {
                double x = parts[p][v][0], y = parts[p][v][1];
                projected[p][v] = forward
                        ? new double[]{Math.toRadians(x) * EARTH_RADIUS, Math.log(Math.tan(Math.PI / 4 + Math.toRadians(y) / 2)) * EARTH_RADIUS}
                        : new double[]{Math.toDegrees(x / EARTH_RADIUS), Math.toDegrees(2 * Math.atan(Math.exp(y / EARTH_RADIUS)) - Math.PI / 2)};
            }
        }
        return geometry.rebuild(projected, to);
    }

    /** Extent-level union: the envelope covering all the geometries (taken to share one spatial reference). */
    public static Geometry union(Iterable<Geometry> geometries) {
        List<double[][]> corners = new ArrayList<>();
        SpatialReference spatialReference = null;
        for (Geometry geometry : geometries) {
            if (!geometry.isEmpty()) {
                corners.add(geometry.getExtent().parts()[0]);
                spatialReference = geometry.getSpatialReference();
            }
        }
        return new Polygon(corners.toArray(new double[0][][]), spatialReference).getExtent();
    }

    /** Extent-level buffer: the geometry's envelope grown by the distance (in its own units) on every side. */
    public static Polygon buffer(Geometry geometry, double distance) {
        Envelope e = geometry.getExtent();
        return new Polygon(new Envelope(e.getXMin() - distance, e.getYMin() - distance, e.getXMax() + distance,
                e.getYMax() + distance, null).parts(), e.getSpatialReference());
    }

    /**
     * Length in metres along geodesics of the WGS84 ellipsoid between the vertices (WGS84, or Web
     * Mercator projected to it), polygons including their closing edges; on the short segments the app
     * measures, a shape-preserving segment has the same length. Only METERS exists.
     */
    public static double lengthGeodetic(Geometry geometry, LinearUnit unit, GeodeticCurveType curveType) {
        Geometry wgs84 = project(geometry, SpatialReferences.getWgs84());
        double length = 0;
        for (double[][] s : segments(wgs84)) {
            length += Geodesic.WGS84.Inverse(s[0][1], s[0][0], s[1][1], s[1][0]).s12;
        }
        return length;
    }

    /** Planar distance between two geometries in one spatial reference: 0 when they touch, cross or one holds the other. */
    public static double distanceBetween(Geometry geometry1, Geometry geometry2) {
        if (inside(geometry1, geometry2) || inside(geometry2, geometry1)) {
            return 0;
        }
        double distance = Double.POSITIVE_INFINITY;
        for (double[][] s : segments(geometry1)) {
            for (double[][] t : segments(geometry2)) {
                distance = Math.min(distance, segmentDistance(s, t));
            }
        }
        return distance;
    }

    public static boolean intersects(Geometry geometry1, Geometry geometry2) {
        return distanceBetween(geometry1, geometry2) == 0;
    }

    /** Whether a vertex of a lies inside the area b (even-odd rule over all rings). */
    private static boolean inside(Geometry a, Geometry b) {
        if (!b.isArea()) {
            return false;
        }
        for (double[][] part : a.parts()) {
            for (double[] v : part) {
                boolean in = false;
                for (double[][] ring : b.parts()) {
                    for (int i = 0, j = ring.length - 1; i < ring.length; j = i++) {
                        if ((ring[i][1] > v[1]) != (ring[j][1] > v[1])
                                && v[0] < (ring[j][0] - ring[i][0]) * (v[1] - ring[i][1]) / (ring[j][1] - ring[i][1]) + ring[i][0]) {
                            in = !in;
                        }
                    }
                }
                if (in) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Segments of every part; a one-vertex part gives a zero-length segment, an area adds its closing edge. */
    private static List<double[][]> segments(Geometry geometry) {
        List<double[][]> segments = new ArrayList<>();
        for (double[][] part : geometry.parts()) {
            if (part.length == 1) {
                segments.add(new double[][]{part[0], part[0]});
            }
            for (int v = 1; v < part.length; v++) {
                segments.add(new double[][]{part[v - 1], part[v]});
            }
            if (geometry.isArea() && !Multipart.closed(part)) {
                segments.add(new double[][]{part[part.length - 1], part[0]});
            }
        }
        return segments;
    }

    private static double segmentDistance(double[][] s, double[][] t) {
        if (cross(s[0], s[1], t[0]) * cross(s[0], s[1], t[1]) < 0 && cross(t[0], t[1], s[0]) * cross(t[0], t[1], s[1]) < 0) {
            return 0;
        }
        return Math.min(Math.min(pointDistance(s[0], t), pointDistance(s[1], t)), Math.min(pointDistance(t[0], s), pointDistance(t[1], s)));
    }

    private static double cross(double[] a, double[] b, double[] c) {
        return (b[0] - a[0]) * (c[1] - a[1]) - (b[1] - a[1]) * (c[0] - a[0]);
    }

    private static double pointDistance(double[] p, double[][] s) {
        double dx = s[1][0] - s[0][0], dy = s[1][1] - s[0][1];
        double lengthSquared = dx * dx + dy * dy;
        double t = lengthSquared == 0 ? 0 : Math.max(0, Math.min(1, ((p[0] - s[0][0]) * dx + (p[1] - s[0][1]) * dy) / lengthSquared));
        return Math.hypot(p[0] - s[0][0] - t * dx, p[1] - s[0][1] - t * dy);
    }
}
