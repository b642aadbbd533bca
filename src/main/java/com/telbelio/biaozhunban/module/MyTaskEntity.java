/*
 * Task list reply: the shared head plus a result whose maplist holds one row per task. Each row
 * carries its own id, a task id, the publisher and receiver, text, address, time, location,
 * pictures and an alarmmeterId. Rows are Serializable, so one can go whole into an Intent or
 * Bundle, provided the picture list object is serializable too.
 */
package com.telbelio.biaozhunban.module;

import java.io.Serializable;
import java.util.List;

public class MyTaskEntity extends BaseEntity {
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

        public static class MaplistBean implements Serializable {
            /**
             * id and taskId are two separate ints, and either reads 0 when unset; keep them apart
             * when looking rows up.
             */
            private int id;
            private int taskId;
            /**
             * The publisher appears twice, as the int publisherId and as text in publisher, while
             * receiver has only a text form.
             */
            private int publisherId;
            private String publisher;
            private String receiver;
            private String title;
            private String content;
            private String address;
            /**
             * Kept as text; no parsing happens here.
             */
            private String createTime;
            /**
             * x and y are strings and are null when unset, so they are parsed into numbers before
             * any numeric use. For example, x "120.15" becomes the double 120.15 through
             * Double.parseDouble.
             */
            private String x;
            private String y;
            /**
             * Null until set, so check it before iterating.
             */
            private List<String> imageurlList;
            /**
             * alarmmeterId is a string id, unlike the int ids above, and it is null when unset.
             */
            private String alarmmeterId;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getTaskId() {
                return taskId;
            }

            public void setTaskId(int taskId) {
                this.taskId = taskId;
            }

            public int getPublisherId() {
                return publisherId;
            }

            public void setPublisherId(int publisherId) {
                this.publisherId = publisherId;
            }

            public String getPublisher() {
                return publisher;
            }

            public void setPublisher(String publisher) {
                this.publisher = publisher;
            }

            public String getReceiver() {
                return receiver;
            }

            public void setReceiver(String receiver) {
                this.receiver = receiver;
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

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getX() {
                return x;
            }

            public void setX(String x) {
                this.x = x;
            }

            public String getY() {
                return y;
            }

            public void setY(String y) {
                this.y = y;
            }

            public List<String> getImageurlList() {
                return imageurlList;
            }

            public void setImageurlList(List<String> imageurlList) {
                this.imageurlList = imageurlList;
            }

            public String getAlarmmeterId() {
                return alarmmeterId;
            }

            public void setAlarmmeterId(String alarmmeterId) {
                this.alarmmeterId = alarmmeterId;
            }
        }
    }
}
