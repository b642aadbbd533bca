/*
 * Describes a server reply whose result holds a maplist of entries, each with a receiver, a title
 * and content, start and end times, a list of image URLs and a trajectory. Through BaseEntity it
 * also carries the code and message that AddJobActivity reads from its own replies. Every value is
 * stored and handed back unchanged. Nothing here parses a time, checks a URL or fills a default,
 * so a key absent from the reply leaves its field null.
 */
package com.telbelio.biaozhunban.module;

import java.util.List;

public class PathEntity extends BaseEntity {
    /**
     * Null until set, so callers must check it before reading maplist, which may itself be null.
     */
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
            private String receiver;
            private String title;
            private String content;
            private String startTime;
            private String endTime;
            /**
             * The list reference is stored and returned as given, so changes made through the
             * getter show in this entry.
             */
            private List<String> imageurlList;
            private String trajectory;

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

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public List<String> getImageurlList() {
                return imageurlList;
            }

            public void setImageurlList(List<String> imageurlList) {
                this.imageurlList = imageurlList;
            }

            public String getTrajectory() {
                return trajectory;
            }

            public void setTrajectory(String trajectory) {
                this.trajectory = trajectory;
            }
        }
    }
}
