/*
 * Shows one row per map-image layer, with the layer's name and a SeekBar bound to its opacity, so
 * dragging changes how transparent the layer is drawn.
 */
package com.telbelio.biaozhunban.layer;

import android.widget.SeekBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer;
import com.telbelio.biaozhunban.R;

import java.util.List;
import java.util.Map;

/**
 *  <pre>
 *     desc   :透明度
 *  </pre>
 */
public class MainLayerOpacityAdapter extends BaseQuickAdapter<Map<String,ArcGISMapImageLayer>, BaseViewHolder> {
    public MainLayerOpacityAdapter(List<Map<String, ArcGISMapImageLayer>>data) {
        super(R.layout.item_layeropacity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, ArcGISMapImageLayer> item) {
        SeekBar mseekBar = helper.getView(R.id.seekBar);
        // With more than one key, each pass rewrites the same row, so the last key's name and
        // layer are the ones that remain.
        for (String key:item.keySet()){
            helper.setText(R.id.tv_layerName, key);
            // A recycled row's listener still drives its previous layer, so it goes first.
            mseekBar.setOnSeekBarChangeListener(null);
            // Opacity from 0 to 1 maps to progress from 0 to 100, truncated, so 0.356 gives 35.
            // The value is set before the new listener so that showing it does not write back to
            // the layer.
            mseekBar.setProgress((int) (item.get(key).getOpacity() * 100));
            mseekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                //进度改变时会执行的方法
                public void onProgressChanged(SeekBar seekBar, int progress,
                                              boolean fromUser) {
                    // Reverse scaling: a progress of 35 sets the opacity to 0.35f.
                    item.get(key).setOpacity(seekBar.getProgress()/100.f);
                }
                //开始拖动时会执行的方法
                public void onStartTrackingTouch(SeekBar seekBar) {
                }
                //停止拖动时会执行的方法
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
    }
}
