package com.ixsalix.huixinxuan.bean;

/**
 * A tab of the main screen: its order, its fragment's tag, its title and its selector icon.
 */
public class FragmentDataBean {
    private int index;
    private String tag;
    private String title;
    private int iconRes;

    /**
     * index fixes the tab's place after sorting. tag names the fragment in the manager. iconRes is
     * drawn above the title.
     */
    public FragmentDataBean(int index, String tag, String title, int iconRes) {
        this.index = index;
        this.tag = tag;
        this.title = title;
        this.iconRes = iconRes;
    }

    public int getIndex() {
        return index;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }
}
