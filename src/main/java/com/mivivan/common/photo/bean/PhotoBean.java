package com.mivivan.common.photo.bean;

/**
 * One media-store entry shown in the picker grid, with its selection state.
 */
public class PhotoBean {

    private final String path;
    private boolean selected;

    public PhotoBean(int id, String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
