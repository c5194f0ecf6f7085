/*
 * Names the "home/district" endpoint, which takes no parameters. DistrictData holds each category
 * it returns, with its id, title, icon and link read through getters.
 */
package com.ixsalix.huixinxuan.net.api.home;

import com.hjq.http.config.IRequestApi;

/**
 * The home categories.
 */
public class DistrictDataApi implements IRequestApi {

    @Override
    public String getApi() {
        return "home/district";
    }

    /**
     * Has the same four fields as Category, so each item can be copied into one.
     */
    public static class DistrictData {
        private String id;
        private String title;
        private String icon;
        private String link;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getLink() {
            return link;
        }
    }
}
