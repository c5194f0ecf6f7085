package com.ixsalix.huixinxuan.net.api.ad;

import com.hjq.http.config.IRequestApi;

/**
 * The pop-up ads of one site, in the order they are shown.
 */
public class AdDialogApi implements IRequestApi {
    private int site;

    @Override
    public String getApi() {
        return "ad/dialog";
    }

    /**
     * Chooses the site whose pop-ups come back. Returns this so the calls chain.
     */
    public AdDialogApi setSite(int site) {
        this.site = site;
        return this;
    }

    public static class AdData {
        private String id;
        private String pic;
        private String link;
        /** Seconds after which the pop-up closes itself; 0 keeps it up. */
        private int time;

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getLink() {
            return link;
        }

        public int getTime() {
            return time;
        }
    }
}
