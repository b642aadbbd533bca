/*
 * Wraps greendao LayerBean records, not EventBusLayerEntity.LayerBean, as rows of a sectioned
 * list.
 */
package com.telbelio.biaozhunban.module;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.telbelio.greendao.bean.LayerBean;

public class SectionLayerEntity extends SectionEntity<LayerBean> {


    /**
     * Builds a header row from title text only.
     */
    public SectionLayerEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SectionLayerEntity(LayerBean bean) {
        super(bean);
    }

}
