/*
 * Chat record reply: the shared head plus a result whose maplist holds one row per message, with
 * its kind, text and user name.
 */
package com.telbelio.biaozhunban.module;

import java.util.List;

public class ChatRecordEntity extends BaseEntity {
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

        /**
         * type: 0 personal, 1 team, 2 announcement; content is URL-encoded.
         */
        public static class MaplistBean {
            /**
             * An unset type reads 0, the same value as personal, so a row without a type cannot be
             * told from a personal one.
             */
            private int type;
            /**
             * Decode it before display, for example with URLDecoder, since the raw text can hold
             * percent escapes.
             */
            private String content;
            private String userName;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
