/*
 * Job list reply: the shared head plus a result whose maplist holds one job per row, with id,
 * title, text, petName, time, reply and state flags, and picture links. Rows are Serializable, so
 * one can go whole into an Intent or Bundle. The picture list object must then be serializable
 * too.
 */
package com.telbelio.biaozhunban.module;

import java.io.Serializable;
import java.util.List;

public class JobEntity extends BaseEntity {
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
         * isReport: 0 not replied, 1 replied.
         */
        public static class MaplistBean implements Serializable {
            /**
             * The int id reads 0 when unset, which cannot be told from a real id 0.
             */
            private int id;
            private String title;
            private String content;
            private String petName;
            /**
             * Kept as the text the server sent.
             */
            private String createTime;
            /**
             * An unset isReport reads 0, the same as not replied.
             */
            private int isReport;
            /**
             * Its values are not interpreted in this class; it reads 0 when unset.
             */
            private int state;
            /**
             * Null until set, so check it before showing pictures.
             */
            private List<String> imageurlList;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getPetName() {
                return petName;
            }

            public void setPetName(String petName) {
                this.petName = petName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getIsReport() {
                return isReport;
            }

            public void setIsReport(int isReport) {
                this.isReport = isReport;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public List<String> getImageurlList() {
                return imageurlList;
            }

            public void setImageurlList(List<String> imageurlList) {
                this.imageurlList = imageurlList;
            }
        }
    }
}
