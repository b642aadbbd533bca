/*
 * Describes a reply whose result holds a maplist of name and imageUrl pairs, each a plain string
 * kept as received.
 */
package com.telbelio.biaozhunban.module;

import java.util.List;

public class TuliEntity extends BaseEntity {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private List<MaplistBean> maplist;

        public List<MaplistBean> getMaplist() {
            return maplist;
        }

        public void setMaplist(List<MaplistBean> maplist) {
            this.maplist = maplist;
        }

        /**
         * Entries have no id, so only list order and name tell them apart. Duplicates are kept as
         * they come.
         */
        public static class MaplistBean {
            private String imageUrl;
            private String name;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
