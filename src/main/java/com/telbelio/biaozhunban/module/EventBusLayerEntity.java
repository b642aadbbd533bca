/*
 * Pairs an integer tag with a list of LayerBean entries, each holding a layer URL, a sub id, a
 * name and a position. The outer constructor stores the list reference it is given, so later
 * changes to that list show through getLayerBeans.
 */
package com.telbelio.biaozhunban.module;

import java.io.Serializable;
import java.util.List;

public class EventBusLayerEntity implements Serializable{

    /**
     * Senders and receivers outside this class decide what each what value means; nothing here
     * limits its range.
     */
    private int what;
    private List<LayerBean> layerBeans;

    public EventBusLayerEntity(int what, List<LayerBean> layerBeans) {
        this.what = what;
        this.layerBeans = layerBeans;
    }

    public int getWhat() {
        return what;
    }

    public void setWhat(int what) {
        this.what = what;
    }

    public List<LayerBean> getLayerBeans() {
        return layerBeans;
    }

    public void setLayerBeans(List<LayerBean> layerBeans) {
        this.layerBeans = layerBeans;
    }

    public static class LayerBean implements Serializable{
        private String layerUrl;
        private String subId;
        /**
         * The field name is capitalised. The constructor's layerName parameter differs from it in
         * case, so LayerName = layerName assigns the field without needing this.
         */
        private String LayerName;
        private int layerPos;

        public LayerBean(String layerUrl, String subId, String layerName, int layerPos) {
            this.layerUrl = layerUrl;
            this.subId = subId;
            LayerName = layerName;
            this.layerPos = layerPos;
        }

        public String getLayerUrl() {
            return layerUrl;
        }

        public void setLayerUrl(String layerUrl) {
            this.layerUrl = layerUrl;
        }

        public String getSubId() {
            return subId;
        }

        public void setSubId(String subId) {
            this.subId = subId;
        }

        public String getLayerName() {
            return LayerName;
        }

        public void setLayerName(String layerName) {
            LayerName = layerName;
        }

        public int getLayerPos() {
            return layerPos;
        }

        public void setLayerPos(int layerPos) {
            this.layerPos = layerPos;
        }
    }
}
