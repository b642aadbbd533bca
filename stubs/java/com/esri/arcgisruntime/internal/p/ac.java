// Stand-in for an ArcGIS Runtime internal class: string checks.
package com.esri.arcgisruntime.internal.p;

public final class ac {
    private ac() {
    }

    /** Not null and not only white space. */
    public static boolean b(String text) {
        return text != null && !text.trim().isEmpty();
    }
}
