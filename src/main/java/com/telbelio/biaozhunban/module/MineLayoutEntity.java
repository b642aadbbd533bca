/*
 * Holds one personal centre row as two resource ids and a flag; it has no shared reply head.
 */
package com.telbelio.biaozhunban.module;

/**
 * One row of the personal centre: a mipmap id, a string id (also the row's tag) and the new-icon flag.
 */
public class MineLayoutEntity {
    /**
     * img and title read 0 until set, and 0 is never a valid resource id, so a row must get both
     * before it is shown.
     */
    private int img;
    private int title;
    private boolean showNewIcon;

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

    public boolean isShowNewIcon() {
        return showNewIcon;
    }

    public void setShowNewIcon(boolean showNewIcon) {
        this.showNewIcon = showNewIcon;
    }
}
