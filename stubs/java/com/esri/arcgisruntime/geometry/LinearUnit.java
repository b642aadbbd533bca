// Stand-in for ArcGIS Runtime's LinearUnit (metres only).
package com.esri.arcgisruntime.geometry;

public class LinearUnit {
    private final LinearUnitId id;

    public LinearUnit(LinearUnitId id) {
        this.id = id;
    }
}
