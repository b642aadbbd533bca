/*
 * Holds a layer record (id, type, index, URL) with a list of LayerBean, and nests LayerConverter,
 * which turns that list into JSON text with fastjson and back. The bean itself only stores and
 * returns fields.
 */
package com.telbelio.greendao.bean;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class LayerChangeBean {
    private Long id;
    private String layerType;
    /**
     * Kept as a String, so any numeric ordering of indexes needs parsing first; as text "10" sorts
     * before "9".
     */
    private String layerIndex;// 序号
    private String layerUrl;
    private List<LayerBean> layerBeans;

    public LayerChangeBean(Long id, String layerType, String layerIndex,
                           String layerUrl, List<LayerBean> layerBeans) {
        this.id = id;
        this.layerType = layerType;
        this.layerIndex = layerIndex;
        this.layerUrl = layerUrl;
        this.layerBeans = layerBeans;
    }

    public LayerChangeBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLayerType() {
        return this.layerType;
    }

    public void setLayerType(String layerType) {
        this.layerType = layerType;
    }

    public String getLayerIndex() {
        return this.layerIndex;
    }

    public void setLayerIndex(String layerIndex) {
        this.layerIndex = layerIndex;
    }

    public String getLayerUrl() {
        return this.layerUrl;
    }

    public void setLayerUrl(String layerUrl) {
        this.layerUrl = layerUrl;
    }

    public List<LayerBean> getLayerBeans() {
        return this.layerBeans;
    }

    public void setLayerBeans(List<LayerBean> layerBeans) {
        this.layerBeans = layerBeans;
    }

    /**
     * Null maps to null in both directions, so a missing list and a NULL column stay
     * interchangeable.
     */
    public static class LayerConverter implements PropertyConverter<List<LayerBean>, String> {

        @Override
        public List<LayerBean> convertToEntityProperty(String databaseValue) {

            // parseArray builds one LayerBean per element of the JSON array text.
            return databaseValue == null ? null : JSON.parseArray(databaseValue, LayerBean.class);
        }

        @Override
        public String convertToDatabaseValue(List<LayerBean> entityProperty) {
            return entityProperty == null ? null : JSON.toJSONString(entityProperty);
        }

    }


}
