/*
 * Maps the nested layer catalogue reply into plain getter and setter classes, one class per level:
 * the result holds categories, each category holds map services, and each service holds its
 * layers. Nothing here checks or copies data. Getters hand back the stored lists as they are, so a
 * change made through them changes this object. Object fields that are never set stay null, and
 * int fields stay 0.
 */
package com.telbelio.biaozhunban.layer;

import java.util.List;

/**
 * The layer catalogue of LayerDisplay.shtml: categories, their map services, and each service's layers.
 */
public class LayerBean {
    /**
     * Null until set, so code that walks the catalogue checks it before calling getMaplist.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * One entry per category, in the order the list holds them.
         */
        private List<MaplistBean> maplist;

        public List<MaplistBean> getMaplist() {
            return maplist;
        }

        public void setMaplist(List<MaplistBean> maplist) {
            this.maplist = maplist;
        }

        /**
         * A category: its name plus the map services filed under it.
         */
        public static class MaplistBean {
            private String categoryName;
            /**
             * Null when unset, so a category without services may show up as null rather than as
             * an empty list.
             */
            private List<AtlasServicesListBean> atlasServicesList;

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public List<AtlasServicesListBean> getAtlasServicesList() {
                return atlasServicesList;
            }

            public void setAtlasServicesList(List<AtlasServicesListBean> atlasServicesList) {
                this.atlasServicesList = atlasServicesList;
            }

            /**
             * One map service, addressed by serviceUrl, with its layers.
             */
            public static class AtlasServicesListBean {
                private String serviceUrl;
                /**
                 * Kept as a single string; turning it into numbers is left to the code that reads
                 * it.
                 */
                private String serviceExtent;
                private List<AtlasLayersListBean> atlasLayersList;

                public String getServiceUrl() {
                    return serviceUrl;
                }

                public void setServiceUrl(String serviceUrl) {
                    this.serviceUrl = serviceUrl;
                }

                public String getServiceExtent() {
                    return serviceExtent;
                }

                public void setServiceExtent(String serviceExtent) {
                    this.serviceExtent = serviceExtent;
                }

                /**
                 * Returns the stored list itself, or null if it was never set.
                 */
                public List<AtlasLayersListBean> getAtlasLayersList() {
                    return atlasLayersList;
                }

                public void setAtlasLayersList(List<AtlasLayersListBean> atlasLayersList) {
                    this.atlasLayersList = atlasLayersList;
                }

                /**
                 * One layer of a service. Besides its own index and name, it repeats the ids of
                 * its category and service, and it carries the offline and popup settings as
                 * strings.
                 */
                public static class AtlasLayersListBean {
                    /**
                     * categoryId and serviceId read 0 when unset, so 0 cannot be told apart from a
                     * missing id.
                     */
                    private int categoryId;
                    /**
                     * Likewise reads 0 when unset, the same value a layer with index 0 has.
                     */
                    private int layerIndex;
                    private String layerName;
                    /**
                     * All four offline fields are strings, offlineVersion included, so any numeric
                     * comparison needs a parse first.
                     */
                    private String offlineName;
                    private String offlineType;
                    private String offlineAddr;
                    private String offlineVersion;
                    /**
                     * The four popup settings are plain strings; this class gives them no further
                     * structure.
                     */
                    private String popupAllow;
                    private String popupFields;
                    private String popupNicks;
                    private String popupUdFields;
                    /**
                     * A string rather than a boolean, so it is tested by comparing text.
                     */
                    private String offlineExist;
                    private int serviceId;

                    public int getCategoryId() {
                        return categoryId;
                    }

                    public void setCategoryId(int categoryId) {
                        this.categoryId = categoryId;
                    }

                    public int getLayerIndex() {
                        return layerIndex;
                    }

                    public void setLayerIndex(int layerIndex) {
                        this.layerIndex = layerIndex;
                    }

                    public String getLayerName() {
                        return layerName;
                    }

                    public void setLayerName(String layerName) {
                        this.layerName = layerName;
                    }

                    public String getOfflineName() {
                        return offlineName;
                    }

                    public void setOfflineName(String offlineName) {
                        this.offlineName = offlineName;
                    }

                    public String getOfflineType() {
                        return offlineType;
                    }

                    public void setOfflineType(String offlineType) {
                        this.offlineType = offlineType;
                    }

                    public String getOfflineAddr() {
                        return offlineAddr;
                    }

                    public void setOfflineAddr(String offlineAddr) {
                        this.offlineAddr = offlineAddr;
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

                    public String getPopupUdFields() {
                        return popupUdFields;
                    }

                    public void setPopupUdFields(String popupUdFields) {
                        this.popupUdFields = popupUdFields;
                    }

                    public String getOfflineExist() {
                        return offlineExist;
                    }

                    public void setOfflineExist(String offlineExist) {
                        this.offlineExist = offlineExist;
                    }

                    public int getServiceId() {
                        return serviceId;
                    }

                    public void setServiceId(int serviceId) {
                        this.serviceId = serviceId;
                    }
                }
            }
        }
    }
}
