package com.ixsalix.huixinxuan.home.bean;

import java.io.Serializable;

/**
 * A home category; Serializable because the category pages get their lists through a Bundle.
 */
public class Category implements Serializable {
    private String title;
    private String icon;
    private String id;
    private String link;

    /**
     * link is either an http address or an ARouter path. HomeRecCategoryFragment tells them apart
     * by the prefix.
     */
    public Category(String title, String icon, String id, String link) {
        this.title = title;
        this.icon = icon;
        this.id = id;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }
}
