// Stand-in for an ArcGIS Runtime internal class: one HTTP response header.
package com.esri.arcgisruntime.internal.d;

public class e_2 {
    private final String value;

    public e_2(String value) {
        this.value = value;
    }

    /** The header's value. */
    public String e() {
        return value;
    }
}
