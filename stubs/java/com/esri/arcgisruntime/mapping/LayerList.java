// Stand-in for ArcGIS Runtime's LayerList: a list of layers in drawing order; a layer starts loading when added.
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.layers.Layer;

import java.util.ArrayList;

public class LayerList extends ArrayList<Layer> {
    @Override
    public boolean add(Layer layer) {
        layer.loadAsync();
        return super.add(layer);
    }

    @Override
    public void add(int index, Layer layer) {
        layer.loadAsync();
        super.add(index, layer);
    }
}
