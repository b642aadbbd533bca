// Stand-in for ArcGIS Runtime's ArcGISMapImageSublayer.
package com.esri.arcgisruntime.layers;

public class ArcGISMapImageSublayer extends ArcGISSublayer {
    ArcGISMapImageSublayer(long id) {
        super(id);
    }
}
