/*
 * Holds five nullable strings for one entry of a LayerChangeBean's layer list, with plain getters
 * and setters and no checks. LayerChangeBeanDao stores the whole list in one text column through
 * LayerChangeBean.LayerConverter, so these fields live inside that text rather than in columns of
 * their own.
 */
package com.telbelio.greendao.bean;

/**
 * One sublayer of a LayerChangeBean, stored inside it as fastjson text.
 */
public class LayerBean {
    private String layerId;
    private String layerName;
    private String layerUrl;
    private String offlineLayerName;
    private String offlineLayerUrl;

    public String getLayerId() {
        return layerId;
    }

    public void setLayerId(String layerId) {
        this.layerId = layerId;
    }

    public String getLayerName() {
        return layerName;
    }

    public void setLayerName(String layerName) {
        this.layerName = layerName;
    }

    public String getLayerUrl() {
        return layerUrl;
    }

    public void setLayerUrl(String layerUrl) {
        this.layerUrl = layerUrl;
    }

    public String getOfflineLayerName() {
        return offlineLayerName;
    }

    public void setOfflineLayerName(String offlineLayerName) {
        this.offlineLayerName = offlineLayerName;
    }

    public String getOfflineLayerUrl() {
        return offlineLayerUrl;
    }

    public void setOfflineLayerUrl(String offlineLayerUrl) {
        this.offlineLayerUrl = offlineLayerUrl;
    }
}
