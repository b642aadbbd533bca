/*
 * Holds two strings, a name and a URL, with plain getters and setters; both start null and no
 * values are checked.
 */
package com.telbelio.greendao.bean;

public class OfflineLayerBean {
    private String offlineLayerName;
    private String offlineLayerUrl;

    public String getOfflineLayerUrl() {
        return offlineLayerUrl;
    }

    public void setOfflineLayerUrl(String offlineLayerUrl) {
        this.offlineLayerUrl = offlineLayerUrl;
    }

    public String getOfflineLayerName() {
        return offlineLayerName;
    }

    public void setOfflineLayerName(String offlineLayerName) {
        this.offlineLayerName = offlineLayerName;
    }
}
