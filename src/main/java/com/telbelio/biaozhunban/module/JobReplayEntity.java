/*
 * Reply listing replies: the shared head plus a result whose maplist holds one reply per row, with
 * the petname, the reply text and its time.
 */
package com.telbelio.biaozhunban.module;

import java.util.List;

public class JobReplayEntity extends BaseEntity {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Null until set, so check it before iterating over the replies.
         */
        private List<MaplistBean> maplist;

        public List<MaplistBean> getMaplist() {
            return maplist;
        }

        public void setMaplist(List<MaplistBean> maplist) {
            this.maplist = maplist;
        }

        public static class MaplistBean {
            private String petname;
            private String reply;
            /**
             * Stays the text the server sent; no date parsing or sorting happens here.
             */
            private String createtime;

            public String getPetname() {
                return petname;
            }

            public void setPetname(String petname) {
                this.petname = petname;
            }

            public String getReply() {
                return reply;
            }

            public void setReply(String reply) {
                this.reply = reply;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }
        }
    }
}
