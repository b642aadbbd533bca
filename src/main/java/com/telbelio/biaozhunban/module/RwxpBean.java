/*
 * Describes a reply whose result holds a maplist of task records, each flattened into one object.
 * The task* fields give the created time, publisher, title, content and images on one side, and
 * the tasktrack* fields give the end time, title, content, images and trajectory on the other,
 * with receiverName beside them. Both halves sit side by side in one entry rather than in nested
 * objects, so a reply that omits the track keys leaves those fields null. All values are stored
 * and returned unchanged.
 */
package com.telbelio.biaozhunban.module;

import java.util.List;

public class RwxpBean extends BaseEntity {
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
             * Mixed-case names such as taskcreateTime are kept as they stand; a JSON binder
             * matching by property name would no longer fill a field whose accessors are renamed.
             */
            private String taskcreateTime;
            private String publisherName;
            private String tasktitle;
            private String taskcontent;
            /**
             * There are two separate image lists, taskimageurlList and tasktrackimageurlList, and
             * either may be null when its key is absent.
             */
            private List<String> taskimageurlList;
            /**
             * The track side has only an end time and the task side only taskcreateTime, and both
             * are unparsed strings.
             */
            private String tasktrackendTime;
            private String receiverName;
            private String tasktracktitle;
            private String tasktrackcontent;
            private List<String> tasktrackimageurlList;
            /**
             * Kept as one raw string; no type here splits it into parts.
             */
            private String tasktracktrajectory;

            public String getTaskcreateTime() {
                return taskcreateTime;
            }

            public void setTaskcreateTime(String taskcreateTime) {
                this.taskcreateTime = taskcreateTime;
            }

            public String getPublisherName() {
                return publisherName;
            }

            public void setPublisherName(String publisherName) {
                this.publisherName = publisherName;
            }

            public String getTasktitle() {
                return tasktitle;
            }

            public void setTasktitle(String tasktitle) {
                this.tasktitle = tasktitle;
            }

            public String getTaskcontent() {
                return taskcontent;
            }

            public void setTaskcontent(String taskcontent) {
                this.taskcontent = taskcontent;
            }

            public List<String> getTaskimageurlList() {
                return taskimageurlList;
            }

            public void setTaskimageurlList(List<String> taskimageurlList) {
                this.taskimageurlList = taskimageurlList;
            }

            public String getTasktrackendTime() {
                return tasktrackendTime;
            }

            public void setTasktrackendTime(String tasktrackendTime) {
                this.tasktrackendTime = tasktrackendTime;
            }

            public String getReceiverName() {
                return receiverName;
            }

            public void setReceiverName(String receiverName) {
                this.receiverName = receiverName;
            }

            public String getTasktracktitle() {
                return tasktracktitle;
            }

            public void setTasktracktitle(String tasktracktitle) {
                this.tasktracktitle = tasktracktitle;
            }

            public String getTasktrackcontent() {
                return tasktrackcontent;
            }

            public void setTasktrackcontent(String tasktrackcontent) {
                this.tasktrackcontent = tasktrackcontent;
            }

            public List<String> getTasktrackimageurlList() {
                return tasktrackimageurlList;
            }

            public void setTasktrackimageurlList(List<String> tasktrackimageurlList) {
                this.tasktrackimageurlList = tasktrackimageurlList;
            }

            public String getTasktracktrajectory() {
                return tasktracktrajectory;
            }

            public void setTasktracktrajectory(String tasktracktrajectory) {
                this.tasktracktrajectory = tasktracktrajectory;
            }
        }
    }
}
