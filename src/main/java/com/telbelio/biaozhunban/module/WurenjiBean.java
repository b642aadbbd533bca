/*
 * Describes a reply whose result holds a maplist of plane records: a planeNumber and planeState, a
 * userId and petName, x and y, and a planeStream and videoUrl. Every value is stored and returned
 * unchanged, with no parsing or checks.
 */
package com.telbelio.biaozhunban.module;

import java.util.List;

/**
 * Gson parses it too, so the field names are the JSON keys.
 */
public class WurenjiBean extends BaseEntity {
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

        public static class MaplistBean {
            /**
             * Renaming a field changes which key fills it even if its getter and setter keep their
             * names. Any parser that works through the setters needs those renamed in step.
             */
            private String planeNumber;
            private String planeState;
            /**
             * A primitive int, so a missing key leaves 0.
             */
            private int userId;
            private String petName;
            /**
             * x and y are Strings, so a caller that needs numbers must parse them and handle empty
             * or non-numeric text itself.
             */
            private String x;
            private String y;
            private String planeStream;
            private String videoUrl;

            public String getPlaneNumber() {
                return planeNumber;
            }

            public void setPlaneNumber(String planeNumber) {
                this.planeNumber = planeNumber;
            }

            public String getPlaneState() {
                return planeState;
            }

            public void setPlaneState(String planeState) {
                this.planeState = planeState;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getPetName() {
                return petName;
            }

            public void setPetName(String petName) {
                this.petName = petName;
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

            public String getPlaneStream() {
                return planeStream;
            }

            public void setPlaneStream(String planeStream) {
                this.planeStream = planeStream;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }
        }
    }
}
