// Stand-in for ArcGIS Runtime's FeatureLayer: shows a feature table (nothing is drawn) and identifies its features.
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.loadable.LoadStatus;

public class FeatureLayer extends Layer {
    private final FeatureTable featureTable;

    public FeatureLayer(FeatureTable featureTable) {
        this.featureTable = featureTable;
    }

    public FeatureTable getFeatureTable() {
        return featureTable;
    }

    /** Loads with its table, and fails when the table fails. */
    @Override
    protected void onLoad() throws Exception {
        featureTable.loadAsync();
        if (featureTable.getLoadStatus() != LoadStatus.LOADED) {
            throw featureTable.getLoadError();
        }
    }

    /** The table's extent once loaded. */
    @Override
    public Envelope getFullExtent() {
        return featureTable.getExtent();
    }
}
