// Stand-in for ArcGIS Runtime's LinearUnitId.
package com.esri.arcgisruntime.geometry;

/**
 * ArcGIS Runtime's LinearUnitId defines many more units.
 */
public enum LinearUnitId {
    METERS
}
