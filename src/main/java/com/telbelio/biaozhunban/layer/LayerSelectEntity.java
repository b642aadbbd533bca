/*
 * Serializable holder for one chosen layer's name, URL, id and integer position, either built at
 * once through the four-argument constructor or created empty and filled through its setters.
 */
package com.telbelio.biaozhunban.layer;

import java.io.Serializable;

public class LayerSelectEntity implements Serializable {

    private String layerName;

    private String layerUrl;

    private String layerId;

    /**
     * A plain int, so an instance made with the empty constructor reports position 0 until
     * setLayerPos is called.
     */
    private int layerPos;

    public LayerSelectEntity(String layerName, String layerUrl,  String layerId, int layerPos) {
        this.layerName = layerName;
        this.layerUrl = layerUrl;
        this.layerId = layerId;
        this.layerPos = layerPos;
    }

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
