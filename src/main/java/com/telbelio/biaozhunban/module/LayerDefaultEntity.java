/*
 * Reply describing layers three levels deep. Each maplist entry names a layer type and lists layer
 * classes. Each class gives an index and a URL and lists its offline data entries, each with a
 * sublayer and an offline URL. Unlike the list replies it has no shared head, so there is no code
 * or message to check.
 */
package com.telbelio.biaozhunban.module;

import java.util.List;

public class LayerDefaultEntity {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Null until set; each entry stands for one layer type.
         */
        private List<MaplistBean> maplist;

        public List<MaplistBean> getMaplist() {
            return maplist;
        }

        public void setMaplist(List<MaplistBean> maplist) {
            this.maplist = maplist;
        }

        public static class MaplistBean {
            private String layerType;
            /**
             * Null when no classes are set for a type, so check it before iterating.
             */
            private List<LayerClassdListBean> layerClassdList;

            public String getLayerType() {
                return layerType;
            }

            public void setLayerType(String layerType) {
                this.layerType = layerType;
            }

            public List<LayerClassdListBean> getLayerClassdList() {
                return layerClassdList;
            }

            public void setLayerClassdList(List<LayerClassdListBean> layerClassdList) {
                this.layerClassdList = layerClassdList;
            }

            public static class LayerClassdListBean {
                /**
                 * Reads 0 when unset, the same value as a class at index 0.
                 */
                private int layIndex;
                private String layerUrl;
                private List<LayerOffDataListBean> layerOffDataList;

                public int getLayIndex() {
                    return layIndex;
                }

                public void setLayIndex(int layIndex) {
                    this.layIndex = layIndex;
                }

                public String getLayerUrl() {
                    return layerUrl;
                }

                public void setLayerUrl(String layerUrl) {
                    this.layerUrl = layerUrl;
                }

                public List<LayerOffDataListBean> getLayerOffDataList() {
                    return layerOffDataList;
                }

                public void setLayerOffDataList(List<LayerOffDataListBean> layerOffDataList) {
                    this.layerOffDataList = layerOffDataList;
                }

                public static class LayerOffDataListBean {
                    /**
                     * sublayer is a string, unlike the int layer ids in ChildLayerEntity, so
                     * matching the two needs a parse or a string compare.
                     */
                    private String sublayer;
                    /**
                     * Null until set; it pairs with the sublayer in the same entry.
                     */
                    private String offlineUrl;

                    public String getSublayer() {
                        return sublayer;
                    }

                    public void setSublayer(String sublayer) {
                        this.sublayer = sublayer;
                    }

                    public String getOfflineUrl() {
                        return offlineUrl;
                    }

                    public void setOfflineUrl(String offlineUrl) {
                        this.offlineUrl = offlineUrl;
                    }
                }
            }
        }
    }
}
