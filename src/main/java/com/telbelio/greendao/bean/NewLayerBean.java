/*
 * Holds an id and a list of LayerNewBean, and nests LayerConverter, which turns that list into
 * JSON text with fastjson and back. The bean itself only stores and returns the two fields.
 */
package com.telbelio.greendao.bean;

import com.alibaba.fastjson.JSON;
import com.telbelio.biaozhunban.layer.LayerNewBean;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class NewLayerBean {
    private Long id;
    private List<LayerNewBean> layerBeans;

    public NewLayerBean(Long id, List<LayerNewBean> layerBeans) {
        this.id = id;
        this.layerBeans = layerBeans;
    }

    public NewLayerBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<LayerNewBean> getLayerBeans() {
        return this.layerBeans;
    }

    public void setLayerBeans(List<LayerNewBean> layerBeans) {
        this.layerBeans = layerBeans;
    }

    /**
     * Null maps to null in both directions; any other string must be a JSON array to parse.
     */
    public static class LayerConverter implements PropertyConverter<List<LayerNewBean>, String> {

        @Override
        public List<LayerNewBean> convertToEntityProperty(String databaseValue) {

            // parseArray builds one LayerNewBean per element of the JSON array text.
            return databaseValue == null ? null : JSON.parseArray(databaseValue, LayerNewBean.class);
        }

        @Override
        public String convertToDatabaseValue(List<LayerNewBean> entityProperty) {
            return entityProperty == null ? null : JSON.toJSONString(entityProperty);
        }

    }


}
