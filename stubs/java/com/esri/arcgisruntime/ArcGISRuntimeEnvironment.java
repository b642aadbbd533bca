// Stand-in for ArcGIS Runtime for Android 100.x (com.esri.arcgisruntime), which no registry serves: keeps the licence string; there is no licence check.
package com.esri.arcgisruntime;

public final class ArcGISRuntimeEnvironment {
    private static String license;

    private ArcGISRuntimeEnvironment() {
    }

    /**
     * This returns nothing, unlike ArcGIS Runtime, whose setLicense returns a LicenseResult.
     */
    public static void setLicense(String licenseString) {
        license = licenseString;
    }
}
