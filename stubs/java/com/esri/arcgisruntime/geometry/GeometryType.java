// Stand-in for ArcGIS Runtime's GeometryType.
package com.esri.arcgisruntime.geometry;

/**
 * ArcGIS Runtime's GeometryType also has MULTIPOINT and UNKNOWN.
 */
public enum GeometryType {
    POINT, ENVELOPE, POLYLINE, POLYGON
}
