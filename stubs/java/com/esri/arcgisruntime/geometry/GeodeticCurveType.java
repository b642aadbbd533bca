// Stand-in for ArcGIS Runtime's GeodeticCurveType (lengths here are great-circle lengths whatever the type).
package com.esri.arcgisruntime.geometry;

public enum GeodeticCurveType {
    SHAPE_PRESERVING
}
