package com.ixsalix.huixinxuan.net.api.ad;

import com.hjq.http.config.IRequestApi;

/**
 * The image ads of one type: 1 the home ad row, 2 the mine banner.
 */
public class CommonAdApi implements IRequestApi {
    private int type;

    @Override
    public String getApi() {
        return "ad/common";
    }

    public CommonAdApi setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * pic is the image to show, and link is what a tap on it opens.
     */
    public static class CommonAdDataBean {
        private String pic;
        private String link;

        public String getPic() {
            return pic;
        }

        public String getLink() {
            return link;
        }
    }
}
