// Stand-in for ArcGIS Runtime's ServiceFeatureTable: a type only (online feature services are not rebuilt).
package com.esri.arcgisruntime.data;

public abstract class ServiceFeatureTable extends FeatureTable {
}
