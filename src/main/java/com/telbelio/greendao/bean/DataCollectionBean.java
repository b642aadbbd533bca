/*
 * Holds one collected record: a boxed id, several text fields and a list of LocalMedia. Getters
 * and setters only read and write the fields, with no checks or copies. The list type is the one
 * StringConverter turns into JSON text and back.
 */
package com.telbelio.greendao.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class DataCollectionBean {

    /**
     * Boxed Long, so it can be null until a key is assigned.
     */
    private Long id;
    private String title;
    private String content;
    private String address;
    private String xyJson;
    private String timeDate;
    private String userId;
    private String xianx;
    private String xiany;
    private String mianx;
    private String miany;
    /**
     * Stored by reference: changes a caller makes to the list after setting it, or after getting
     * it, are seen by this bean.
     */
    private List<LocalMedia> imageurlList;

    /**
     * Arguments follow field order, with the LocalMedia list last; callers must pass the xianx,
     * xiany, mianx and miany strings in that order, since they share one type and are not checked.
     */
    public DataCollectionBean(Long id, String title, String content,
                              String address, String xyJson, String timeDate, String userId, String xianx, String xiany, String mianx, String miany,
                              List<LocalMedia> imageurlList) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.address = address;
        this.xyJson = xyJson;
        this.timeDate = timeDate;
        this.userId = userId;
        this.xianx = xianx;
        this.xiany = xiany;
        this.mianx = mianx;
        this.miany = miany;
        this.imageurlList = imageurlList;
    }

    /**
     * Leaves every field null, including id and the list.
     */
    public DataCollectionBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getXyJson() {
        return this.xyJson;
    }

    public void setXyJson(String xyJson) {
        this.xyJson = xyJson;
    }

    public String getTimeDate() {
        return this.timeDate;
    }

    public void setTimeDate(String timeDate) {
        this.timeDate = timeDate;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<LocalMedia> getImageurlList() {
        return this.imageurlList;
    }

    public void setImageurlList(List<LocalMedia> imageurlList) {
        this.imageurlList = imageurlList;
    }

    public String getXianx() {
        return this.xianx;
    }

    public void setXianx(String xianx) {
        this.xianx = xianx;
    }

    public String getXiany() {
        return this.xiany;
    }

    public void setXiany(String xiany) {
        this.xiany = xiany;
    }

    public String getMianx() {
        return this.mianx;
    }

    public void setMianx(String mianx) {
        this.mianx = mianx;
    }

    public String getMiany() {
        return this.miany;
    }

    public void setMiany(String miany) {
        this.miany = miany;
    }


}
