/*
 * Holds the payment parameters a server reply returns under result: a timestamp, a sign, a
 * prepayid, a partnerid and a noncestr, all as text. Nothing here builds, orders or checks them,
 * and they are kept exactly as received.
 */
package com.telbelio.biaozhunban.module;

public class PayEntity extends BaseEntity {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Kept as a String, so no number conversion can change its digits before it is passed on.
         */
        private String timestamp;
        private String sign;
        private String prepayid;
        private String partnerid;
        private String noncestr;

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }
    }
}
