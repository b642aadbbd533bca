/*
 * Holds a reply of the same shape as DeviceBean, with a message, an integer code and a list of
 * DataBean records, but with the record fields typed differently. Most record fields are String,
 * the pdevice fields and pid are Object, and newBody is a list of maps from String to Float. The
 * accessors only store and return values, so nothing here parses body text into newBody or keeps
 * the two consistent; whatever fills the record decides that.
 */
package com.telbelio.biaozhunban.module;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DeviceChartBean {

    private String msg;
    private int code;
    /**
     * Null until setData runs, so callers must treat a null list and an empty list as separate
     * cases.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable on its own, unlike the outer DeviceChartBean. Serializing a record works only
     * if the values in its Object fields, and the list and maps held in newBody, are themselves
     * serializable.
     */
    public static class DataBean implements Serializable{

        /**
         * An int here, so an unset id reads as 0, while DeviceBean.DataBean keeps id as Object and
         * may hold null.
         */
        private int id;
        private String createTime;
        private String header;
        private String version;
        private String deviceNumber;
        private String sessions;
        private String orders;
        private String lengths;
        private String body;
        private String ends;
        private String details;
        /**
         * The paging values default to 0 when not set, and nothing here checks their range.
         */
        private int pageNum;
        private int pageSize;
        /**
         * bodyString, body and newBody are separate fields with no link between them, so changing
         * one leaves the others untouched.
         */
        private String bodyString;
        private String deviceName;
        /**
         * From hoursDate onward the fields are Object, so callers cast on read. Because pid is
         * Object it can be null, unlike the int pid in DeviceBean.DataBean.
         */
        private Object hoursDate;
        private Object weekDate;
        private Object newCreateTime;
        private Object pdeviceAddress;
        private Object pdeviceName;
        private Object pdeviceNumber;
        private Object pid;
        private Object pdeviceX;
        private Object pdeviceY;

        /**
         * Each map pairs String keys with boxed Float values, and a missing key gives null from
         * get. For example, map.get(k) for an absent k returns null, and float v = map.get(k) then
         * throws NullPointerException while unboxing.
         */
        private List<Map<String,Float>> newBody;
      

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getHeader() {
            return header;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getDeviceNumber() {
            return deviceNumber;
        }

        public void setDeviceNumber(String deviceNumber) {
            this.deviceNumber = deviceNumber;
        }

        public String getSessions() {
            return sessions;
        }

        public void setSessions(String sessions) {
            this.sessions = sessions;
        }

        public String getOrders() {
            return orders;
        }

        public void setOrders(String orders) {
            this.orders = orders;
        }

        public String getLengths() {
            return lengths;
        }

        public void setLengths(String lengths) {
            this.lengths = lengths;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getEnds() {
            return ends;
        }

        public void setEnds(String ends) {
            this.ends = ends;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public String getBodyString() {
            return bodyString;
        }

        public void setBodyString(String bodyString) {
            this.bodyString = bodyString;
        }


        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public Object getHoursDate() {
            return hoursDate;
        }

        public void setHoursDate(Object hoursDate) {
            this.hoursDate = hoursDate;
        }

        public Object getWeekDate() {
            return weekDate;
        }

        public void setWeekDate(Object weekDate) {
            this.weekDate = weekDate;
        }

        public Object getNewCreateTime() {
            return newCreateTime;
        }

        public void setNewCreateTime(Object newCreateTime) {
            this.newCreateTime = newCreateTime;
        }

        public Object getPdeviceAddress() {
            return pdeviceAddress;
        }

        public void setPdeviceAddress(Object pdeviceAddress) {
            this.pdeviceAddress = pdeviceAddress;
        }

        public Object getPdeviceName() {
            return pdeviceName;
        }

        public void setPdeviceName(Object pdeviceName) {
            this.pdeviceName = pdeviceName;
        }

        public Object getPdeviceNumber() {
            return pdeviceNumber;
        }

        public void setPdeviceNumber(Object pdeviceNumber) {
            this.pdeviceNumber = pdeviceNumber;
        }

        public Object getPid() {
            return pid;
        }

        public void setPid(Object pid) {
            this.pid = pid;
        }

        public Object getPdeviceX() {
            return pdeviceX;
        }

        public void setPdeviceX(Object pdeviceX) {
            this.pdeviceX = pdeviceX;
        }

        public Object getPdeviceY() {
            return pdeviceY;
        }

        public void setPdeviceY(Object pdeviceY) {
            this.pdeviceY = pdeviceY;
        }

        /**
         * Returns the stored list itself, so any change a caller makes to it or to its maps is
         * seen by every later reader of this record.
         */
        public List<Map<String, Float>> getNewBody() {
            return newBody;
        }

        public void setNewBody(List<Map<String, Float>> newBody) {
            this.newBody = newBody;
        }

    }

}
