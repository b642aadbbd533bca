/*
 * Holds one drawer row as resource ids and a flag; unlike the replies it has no shared head.
 */
package com.telbelio.biaozhunban.module;

/**
 * One row of the map's drawer: a mipmap id, a string id and the red-point flag.
 */
public class DrawerLayoutEntity {
    /**
     * Both ids read 0 until set, and 0 is never a valid Android resource id.
     */
    private int img;
    private int title;
    private boolean showRedpoint;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public boolean isShowRedpoint() {
        return showRedpoint;
    }

    public void setShowRedpoint(boolean showRedpoint) {
        this.showRedpoint = showRedpoint;
    }
}
