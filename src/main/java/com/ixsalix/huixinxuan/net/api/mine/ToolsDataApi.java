/*
 * Asks the "user/tools" endpoint for the tool entries; ToolsData carries one entry's title, icon
 * and link as strings, which are set from the reply and exposed only through getters.
 */
package com.ixsalix.huixinxuan.net.api.mine;

import com.hjq.http.config.IRequestApi;

public class ToolsDataApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/tools";
    }

    public static class ToolsData {
        private String title;
        private String icon;
        /** An http link, or an ARouter path starting with "/". */
        private String link;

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
