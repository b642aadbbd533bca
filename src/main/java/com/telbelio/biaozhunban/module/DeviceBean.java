/*
 * Holds one reply made of a message, an integer code and a list of DataBean records, each record
 * carrying device fields, paging numbers and fields prefixed with pdevice. Every member is a plain
 * field with a getter and setter, so an instance holds exactly what was last set and does no
 * checking or conversion. Callers read getCode and getMsg to judge the reply and walk getData for
 * the records. Most record fields here are typed Object, unlike DeviceChartBean.DataBean, so
 * readers must cast them to whatever type was stored.
 */
package com.telbelio.biaozhunban.module;

import java.io.Serializable;
import java.util.List;

public class DeviceBean {

    private String msg;
    private int code;
    /**
     * Stays null until setData is called, so callers walking the list must handle null as well as
     * an empty list.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns 0 when setCode was never called, since an unset int field defaults to zero, so an
     * unset code cannot be told apart from an explicit 0.
     */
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
     * One record. It is Serializable while the outer DeviceBean is not, so records can go through
     * Java serialization on their own but the wrapper cannot. Serializing a record succeeds only
     * if every value placed in its Object fields is itself serializable; otherwise a
     * NotSerializableException is thrown.
     */
    public static class DataBean implements Serializable{

        /**
         * Typed Object, so any value type can be stored. getId returns it as is and the caller
         * must cast, whereas DeviceChartBean.DataBean stores id as an int.
         */
        private Object id;
        private String createTime;
        private Object header;
        private Object version;
        private Object deviceNumber;
        private Object sessions;
        private Object orders;
        private Object lengths;
        private Object body;
        private Object ends;
        private Object details;
        /**
         * pageSize and pageNum are plain ints that default to 0; nothing here keeps them positive
         * or ties them to the length of the enclosing list.
         */
        private int pageSize;
        private int pageNum;
        private Object bodyString;
        private Object newBody;
        private Object deviceName;
        private Object hoursDate;
        private Object weekDate;
        private Object newCreateTime;
        /**
         * Among the pdevice fields only pdeviceAddress is Object. pdeviceName, pdeviceNumber,
         * pdeviceX and pdeviceY are String and pid is int, the reverse of
         * DeviceChartBean.DataBean, where all of these are Object.
         */
        private Object pdeviceAddress;
        private String pdeviceName;
        private String pdeviceNumber;
        private int pid;
        /**
         * pdeviceX and pdeviceY are kept as text, so any numeric use needs parsing by the caller,
         * and that parsing fails on null or non-numeric values.
         */
        private String pdeviceX;
        private String pdeviceY;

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

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Object getHeader() {
            return header;
        }

        public void setHeader(Object header) {
            this.header = header;
        }

        public Object getVersion() {
            return version;
        }

        public void setVersion(Object version) {
            this.version = version;
        }

        public Object getDeviceNumber() {
            return deviceNumber;
        }

        public void setDeviceNumber(Object deviceNumber) {
            this.deviceNumber = deviceNumber;
        }

        public Object getSessions() {
            return sessions;
        }

        public void setSessions(Object sessions) {
            this.sessions = sessions;
        }

        public Object getOrders() {
            return orders;
        }

        public void setOrders(Object orders) {
            this.orders = orders;
        }

        public Object getLengths() {
            return lengths;
        }

        public void setLengths(Object lengths) {
            this.lengths = lengths;
        }

        public Object getBody() {
            return body;
        }

        public void setBody(Object body) {
            this.body = body;
        }

        public Object getEnds() {
            return ends;
        }

        public void setEnds(Object ends) {
            this.ends = ends;
        }

        public Object getDetails() {
            return details;
        }

        public void setDetails(Object details) {
            this.details = details;
        }

        public Object getBodyString() {
            return bodyString;
        }

        public void setBodyString(Object bodyString) {
            this.bodyString = bodyString;
        }

        public Object getNewBody() {
            return newBody;
        }

        public void setNewBody(Object newBody) {
            this.newBody = newBody;
        }

        public Object getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(Object deviceName) {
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

        public String getPdeviceName() {
            return pdeviceName;
        }

        public void setPdeviceName(String pdeviceName) {
            this.pdeviceName = pdeviceName;
        }

        public String getPdeviceNumber() {
            return pdeviceNumber;
        }

        public void setPdeviceNumber(String pdeviceNumber) {
            this.pdeviceNumber = pdeviceNumber;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public String getPdeviceX() {
            return pdeviceX;
        }

        public void setPdeviceX(String pdeviceX) {
            this.pdeviceX = pdeviceX;
        }

        public String getPdeviceY() {
            return pdeviceY;
        }

        public void setPdeviceY(String pdeviceY) {
            this.pdeviceY = pdeviceY;
        }
    }
}
