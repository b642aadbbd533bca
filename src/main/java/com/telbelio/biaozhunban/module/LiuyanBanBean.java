/*
 * Reply that adds to the shared head a result whose maplist holds entries of text, each with a
 * creation time.
 */
package com.telbelio.biaozhunban.module;

import java.util.List;

public class LiuyanBanBean extends BaseEntity {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Null until set, so check it before iterating.
         */
        private List<MaplistBean> maplist;

        public List<MaplistBean> getMaplist() {
            return maplist;
        }

        public void setMaplist(List<MaplistBean> maplist) {
            this.maplist = maplist;
        }

        public static class MaplistBean {
            private String content;
            /**
             * Kept as the text the server sent, under the name creatTime; nothing parses it into a
             * date here.
             */
            private String creatTime;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreatTime() {
                return creatTime;
            }

            public void setCreatTime(String creatTime) {
                this.creatTime = creatTime;
            }
        }
    }
}
