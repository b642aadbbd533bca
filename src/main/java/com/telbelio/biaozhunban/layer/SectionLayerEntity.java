/*
 * Wraps one row of the sectioned layer list: either a header carrying a group title, or one layer
 * entry.
 */
package com.telbelio.biaozhunban.layer;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SectionLayerEntity extends SectionEntity<LayerNewBean.LayerListBean> {
    public SectionLayerEntity(boolean isHeader, String header) {
        super(isHeader,header);
    }

    public SectionLayerEntity(LayerNewBean.LayerListBean layerListBean){
        super(layerListBean);
    }
}
