package com.ixsalix.huixinxuan.rights.bean;

/**
 * A left menu entry: a goods type and whether its items are the ones shown.
 */
public class LeftMenuDataBean {
    private String id;
    private String title;
    /**
     * selected is the only field that can change; id and title are fixed when the entry is built.
     */
    private boolean selected;

    public LeftMenuDataBean(String id, String title, boolean selected) {
        this.id = id;
        this.title = title;
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
