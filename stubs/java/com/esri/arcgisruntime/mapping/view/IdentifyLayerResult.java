// Stand-in for ArcGIS Runtime's IdentifyLayerResult: the elements of one layer hit by an identify.
package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.mapping.GeoElement;

import java.util.Collections;
import java.util.List;

public class IdentifyLayerResult {
    private final List<GeoElement> elements;

    IdentifyLayerResult(List<GeoElement> elements) {
        this.elements = elements;
    }

    public List<GeoElement> getElements() {
        return elements;
    }

    /** Only map services give per-sublayer results, and they identify nothing here. */
    public List<IdentifyLayerResult> getSublayerResults() {
        return Collections.emptyList();
    }
}
