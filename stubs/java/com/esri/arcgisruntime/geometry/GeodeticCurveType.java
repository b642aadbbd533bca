// Stand-in for ArcGIS Runtime's GeodeticCurveType (lengths here are geodesic lengths on the WGS84 ellipsoid whatever the type).
package com.esri.arcgisruntime.geometry;

public enum GeodeticCurveType {
    /**
     * Only this value exists, unlike ArcGIS Runtime, which also has GEODESIC, LOXODROME,
     * GREAT_ELLIPTIC and NORMAL_SECTION.
     */
    SHAPE_PRESERVING
}
