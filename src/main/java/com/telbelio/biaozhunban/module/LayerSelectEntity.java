/*
 * Holds a layer's name, URL, id and position. It implements Serializable, and its fields are all
 * String or int, so instances can be written with Java serialization.
 */
package com.telbelio.biaozhunban.module;

import java.io.Serializable;

public class LayerSelectEntity implements Serializable {
    private String layerName;
    private String layerUrl;
    private String layerId;
    /**
     * A plain int with no bounds check.
     */
    private int layerPos;

    public LayerSelectEntity(String layerName, String layerUrl, String layerId, int layerPos) {
        this.layerName = layerName;
        this.layerUrl = layerUrl;
        this.layerId = layerId;
        this.layerPos = layerPos;
    }

    /**
     * Leaves every String field null and layerPos at 0 until the setters are called, whereas the
     * four-argument constructor sets all of them at once.
     */
    public LayerSelectEntity() {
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

    public String getLayerId() {
        return layerId;
    }

    public void setLayerId(String layerId) {
        this.layerId = layerId;
    }

    public int getLayerPos() {
        return layerPos;
    }

    public void setLayerPos(int layerPos) {
        this.layerPos = layerPos;
    }
}
