// Stand-in for ArcGIS Runtime's RemoteResource: a type only (nothing here asks a resource for credentials).
package com.esri.arcgisruntime.io;

public interface RemoteResource {
}
