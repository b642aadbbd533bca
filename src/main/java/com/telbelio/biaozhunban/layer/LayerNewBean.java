/*
 * Serializable data model for a titled group of map layers, each layer described by a
 * LayerListBean made mostly of string fields. LayerAdapter builds these groups from its rows,
 * keeps each layer's isSelect in step with its checkbox and derives a local file name from the
 * offline fields. The groups then travel inside EventBusLayerBean and intent extras.
 */
package com.telbelio.biaozhunban.layer;

import java.io.Serializable;
import java.util.List;

public class LayerNewBean implements Serializable {

    private String layerTitle;
    /**
     * Layer entries of this group in display order; LayerAdapter fills the list as it walks the
     * rows under this group's header.
     */
    private List<LayerListBean> layerList;

    public String getLayerTitle() {
        return layerTitle;
    }

    public void setLayerTitle(String layerTitle) {
        this.layerTitle = layerTitle;
    }

    public List<LayerListBean> getLayerList() {
        return layerList;
    }

    public void setLayerList(List<LayerListBean> layerList) {
        this.layerList = layerList;
    }

    /**
     * Also Serializable because it is reached through the outer class's list, and Java
     * serialization needs every object in the graph to be serializable.
     */
    public static class LayerListBean implements Serializable  {
        private String layerIndex;
        private String layerUrl;
        private String layerName;
        private String layerId;
        /**
         * offlineLayerName, offlineVersion and offlineLayerType are joined as name + "Version" +
         * version + "." + type to form the file name that LayerAdapter searches for on disk.
         */
        private String offlineLayerName;
        /**
         * Passed unchanged to the adapter's DownloadListener when a download is started.
         */
        private String offlineLayerUrl;
        private String offlineLayerType;
        private String offlineVersion;
        private String popupAllow;
        private String popupFields;
        private String popupNicks;
        private String popupUdFields;
        /**
         * LayerAdapter allows a download only when this equals "2". Any other value marks the row
         * as not uploaded, and a click then only shows a toast.
         */
        private String offlineExist;
        private String serviceExtent;

        public String getOfflineExist() {
            return offlineExist;
        }

        public void setOfflineExist(String offlineExist) {
            this.offlineExist = offlineExist;
        }

        public String getPopupUdFields() {
            return popupUdFields;
        }

        public void setPopupUdFields(String popupUdFields) {
            this.popupUdFields = popupUdFields;
        }

        public String getServiceExtent() {
            return serviceExtent;
        }

        public void setServiceExtent(String serviceExtent) {
            this.serviceExtent = serviceExtent;
        }

        private int serviceId;
        /**
         * Toggled by the row checkbox in LayerAdapter and read back through the same object, since
         * the adapter holds references to these beans.
         */
        private boolean isSelect;

        public String getLayerIndex() {
            return layerIndex;
        }

        public void setLayerIndex(String layerIndex) {
            this.layerIndex = layerIndex;
        }

        public String getLayerUrl() {
            return layerUrl;
        }

        public void setLayerUrl(String layerUrl) {
            this.layerUrl = layerUrl;
        }

        public String getLayerName() {
            return layerName;
        }

        public void setLayerName(String layerName) {
            this.layerName = layerName;
        }

        public String getLayerId() {
            return layerId;
        }

        public void setLayerId(String layerId) {
            this.layerId = layerId;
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

        public String getOfflineLayerType() {
            return offlineLayerType;
        }

        public void setOfflineLayerType(String offlineLayerType) {
            this.offlineLayerType = offlineLayerType;
        }

        public String getOfflineVersion() {
            return offlineVersion;
        }

        public void setOfflineVersion(String offlineVersion) {
            this.offlineVersion = offlineVersion;
        }

        public String getPopupAllow() {
            return popupAllow;
        }

        public void setPopupAllow(String popupAllow) {
            this.popupAllow = popupAllow;
        }

        public String getPopupFields() {
            return popupFields;
        }

        public void setPopupFields(String popupFields) {
            this.popupFields = popupFields;
        }

        public String getPopupNicks() {
            return popupNicks;
        }

        public void setPopupNicks(String popupNicks) {
            this.popupNicks = popupNicks;
        }

        public int getServiceId() {
            return serviceId;
        }

        public void setServiceId(int serviceId) {
            this.serviceId = serviceId;
        }

        public boolean isIsSelect() {
            return isSelect;
        }

        public void setIsSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }
}
