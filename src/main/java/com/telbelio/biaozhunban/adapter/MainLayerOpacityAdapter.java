/*
 * Each row's item is a map from a layer name to an ArcGIS Layer. The row shows the name and a
 * SeekBar that mirrors the layer's opacity, and dragging the bar sets the opacity live. When a map
 * holds several entries, each pass of the loop overwrites the same TextView and SeekBar. The row
 * therefore ends up showing whichever entry the iterator returns last.
 */
package com.telbelio.biaozhunban.adapter;

import android.widget.SeekBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.esri.arcgisruntime.layers.Layer;
import com.telbelio.biaozhunban.R;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MainLayerOpacityAdapter extends BaseQuickAdapter<Map<String,Layer>, BaseViewHolder> {

    public MainLayerOpacityAdapter(List<Map<String, Layer>> data) {
        // item_layeropacity supplies the row's seekBar and tv_layerName views.
        super(R.layout.item_layeropacity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Layer> item) {
        SeekBar seekBar=helper.getView(R.id.seekBar);
        Iterator<String> it = item.keySet().iterator();
//        通过Iterator()取得所有key值
        while (it.hasNext()) {
            String name = it.next();
            final Layer layer = item.get(name);
            // Opacity 0 to 1 becomes progress 0 to 100, e.g. 0.35 gives 35. A recycled row's
            // listener still drives its previous layer, so it goes first.
            seekBar.setOnSeekBarChangeListener(null);
            seekBar.setProgress((int) (layer.getOpacity() * 100));
            helper.setText(R.id.tv_layerName,name);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Dividing by 100f keeps the fraction, so progress 35 becomes 0.35; integer
                    // division would give 0.
                    layer.setOpacity(seekBar.getProgress()/100f);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });


        }

    }
}
