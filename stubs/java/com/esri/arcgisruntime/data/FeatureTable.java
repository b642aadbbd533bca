// Stand-in for ArcGIS Runtime's FeatureTable: a loadable table of features that can be queried.
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.loadable.Loadable;

public abstract class FeatureTable extends Loadable {
    public abstract ListenableFuture<FeatureQueryResult> queryFeaturesAsync(QueryParameters parameters);

    /** The extent of all features; null until loaded. */
    public abstract Envelope getExtent();
}
