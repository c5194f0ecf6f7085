package com.ixsalix.huixinxuan.home.bean;

import java.io.Serializable;

/**
 * What a home list shows: its type ("tb", "pdd") and the page to load.
 */
public class MaxCategory implements Serializable {
    private String type;
    private int page;

    /**
     * The main screen's home list is built with type "rec" and page 1.
     */
    public MaxCategory(String type, int page) {
        this.type = type;
        this.page = page;
    }

    public String getType() {
        return type;
    }

    public int getPage() {
        return page;
    }
}
