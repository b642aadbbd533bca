// Stand-in for ArcGIS Runtime's Symbol: symbols keep their values and draw nothing (loadable here, loading at once).
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.loadable.Loadable;

public abstract class Symbol extends Loadable {
}
