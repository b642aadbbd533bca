/*
 * Reply that adds to the shared head a result carrying one string, head.
 */
package com.telbelio.biaozhunban.module;

public class ChangeImageEntity extends BaseEntity {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Null until set, as result itself is.
         */
        private String head;

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }
    }
}
