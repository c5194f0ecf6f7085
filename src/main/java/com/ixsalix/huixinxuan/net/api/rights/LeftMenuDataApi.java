/*
 * Asks the "rights/menu" endpoint for the goods types; each LeftMenuData gives one type's id and
 * title, both strings that are read back through getters only.
 */
package com.ixsalix.huixinxuan.net.api.rights;

import com.hjq.http.config.IRequestApi;

/**
 * The types of rights goods, for the left menu.
 */
public class LeftMenuDataApi implements IRequestApi {

    @Override
    public String getApi() {
        return "rights/menu";
    }

    public static class LeftMenuData {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
