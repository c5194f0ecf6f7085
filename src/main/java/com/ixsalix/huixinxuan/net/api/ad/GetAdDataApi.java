package com.ixsalix.huixinxuan.net.api.ad;

import com.hjq.http.config.IRequestApi;

/**
 * The ad SDK's ad unit id for one code type.
 */
public class GetAdDataApi implements IRequestApi {
    private String codeType;

    @Override
    public String getApi() {
        return "ad/code";
    }

    public GetAdDataApi setCodeType(String codeType) {
        this.codeType = codeType;
        return this;
    }

    public static class AdData {
        private String code;

        /**
         * The ad unit id, in the form AdBannerManager.loadAdWithCallback takes.
         */
        public String getCode() {
            return code;
        }
    }
}
