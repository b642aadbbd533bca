/*
 * Holds one row of MAIN_TAB_BEAN as MainTabBeanDao reads and writes it: a nullable Long id, two
 * primitive double coordinates and three strings.
 */
package com.telbelio.greendao.bean;

/**
 * A tag the user pinned on the map: its point, the flag text, the note and the user who made it.
 */
public class MainTabBean {

    private Long id;
    private double x;
    private double y;
    private String flag;
    private String content;
    private String userID;

    /**
     * Parameters follow the column order of MainTabBeanDao; the no-argument constructor below is
     * the one readEntity uses before filling the fields through setters.
     */
    public MainTabBean(Long id, double x, double y, String flag, String content, String userID) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.flag = flag;
        this.content = content;
        this.userID = userID;
    }

    public MainTabBean() {
    }

    /**
     * A null id makes MainTabBeanDao.hasKey report no key; updateKeyAfterInsert fills it with the
     * row id after an insert.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public double getX() {
        return this.x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return this.y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public String getFlag() {
        return this.flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserID() {
        return this.userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
