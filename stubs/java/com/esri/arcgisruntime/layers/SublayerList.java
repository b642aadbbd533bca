// Stand-in for ArcGIS Runtime's SublayerList.
package com.esri.arcgisruntime.layers;

import java.util.ArrayList;

public class SublayerList extends ArrayList<ArcGISSublayer> {
}
