/*
 * Holds one cell of a category grid as strings that are set once in a constructor and then only
 * read through getters.
 */
package com.ixsalix.huixinxuan.bean;

/**
 * One grid cell: icon, corner tag, title and subtitle, and the link that a tap opens, if any.
 */
public class GridCategoryDataBean {
    private String id;
    private String img;
    private String tag;
    private String title;
    private String secondTitle;
    private String link;

    public GridCategoryDataBean(String id, String img, String tag, String title, String secondTitle) {
        // HomeRecCategoryFragment builds its cells with the six-argument form, because its click
        // handler reads the first characters of the link.
        this(id, img, tag, title, secondTitle, null);
    }

    public GridCategoryDataBean(String id, String img, String tag, String title, String secondTitle, String link) {
        this.id = id;
        this.img = img;
        this.tag = tag;
        this.title = title;
        this.secondTitle = secondTitle;
        this.link = link;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getSecondTitle() {
        return secondTitle;
    }

    public String getLink() {
        return link;
    }
}
