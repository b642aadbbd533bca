/*
 * Describes one layer by type, name, URL, offline URL, index and sub id, plus an offline version
 * and size, through plain getters and setters. There is no constructor besides the default, so
 * unset String fields read as null and int fields read as 0.
 */
package com.telbelio.biaozhunban.module;

public class LayerEntity {

    private String layerType;
    private String layerName;
    private String layerUrl;

    public String getLayerType() {
        return layerType;
    }

    public void setLayerType(String layerType) {
        this.layerType = layerType;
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

    public String getOfflineLayerUrl() {
        return offlineLayerUrl;
    }

    public void setOfflineLayerUrl(String offlineLayerUrl) {
        this.offlineLayerUrl = offlineLayerUrl;
    }

    public int getLayerIndex() {
        return layerIndex;
    }

    public void setLayerIndex(int layerIndex) {
        this.layerIndex = layerIndex;
    }
    /**
     * These fields are declared after their accessors, but Java allows fields anywhere in the
     * class body, so the placement has no effect.
     */
    private String offlineLayerUrl;
    private int layerIndex;

    /**
     * An int here, while EventBusLayerEntity.LayerBean keeps subId as a String, so passing the
     * value across needs a conversion such as String.valueOf.
     */
    private int subId;


    private String offlinLayerVersion;//离线图层版本号

    private int offlineLayerSize;//离线图层数据大小

    public String getOfflinLayerVersion() {
        return offlinLayerVersion;
    }

    public void setOfflinLayerVersion(String offlinLayerVersion) {
        this.offlinLayerVersion = offlinLayerVersion;
    }

    public int getOfflineLayerSize() {
        return offlineLayerSize;
    }

    public void setOfflineLayerSize(int offlineLayerSize) {
        this.offlineLayerSize = offlineLayerSize;
    }

    public int getSubId() {
        return subId;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }


}
