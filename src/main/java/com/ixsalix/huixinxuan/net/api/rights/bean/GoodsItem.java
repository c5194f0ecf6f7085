/*
 * One rights good as it arrives from the server: its id, icon, corner topic, title, subhead and
 * link, all strings, readable only through getters because nothing here sets them.
 */
package com.ixsalix.huixinxuan.net.api.rights.bean;

public class GoodsItem {
    private String id;
    private String icon;
    /** The corner tag; empty for none. */
    private String topic;
    private String title;
    private String subhead;
    private String link;

    public String getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getTopic() {
        return topic;
    }

    public String getTitle() {
        return title;
    }

    public String getSubhead() {
        return subhead;
    }

    public String getLink() {
        return link;
    }
}
