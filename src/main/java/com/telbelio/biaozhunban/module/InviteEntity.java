/*
 * Invitation reply: the shared head plus a result whose maplist holds one invite per row, with its
 * text, time, read flag and the team and user ids.
 */
package com.telbelio.biaozhunban.module;

import java.util.List;

public class InviteEntity extends BaseEntity {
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
             * Text as sent; nothing parses it into a date here.
             */
            private String createtime;
            /**
             * An int that reads 0 when unset; no value is checked here.
             */
            private int isread;
            /**
             * Both ids are strings, unlike the int ids of other replies, so compare them with
             * equals, not ==.
             */
            private String teamid;
            private String useid;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public int getIsread() {
                return isread;
            }

            public void setIsread(int isread) {
                this.isread = isread;
            }

            public String getTeamid() {
                return teamid;
            }

            public void setTeamid(String teamid) {
                this.teamid = teamid;
            }

            public String getUseid() {
                return useid;
            }

            public void setUseid(String useid) {
                this.useid = useid;
            }
        }
    }
}
