package com.ixsalix.huixinxuan.net.api.home;

import com.hjq.http.config.IRequestApi;

/**
 * One page of the products of a platform list, "tb" or "pdd".
 */
public class ProductDataApi implements IRequestApi {
    /**
     * Both fields go out as the request's parameters; type takes one of the platform names above.
     */
    private String type;
    private int page;

    @Override
    public String getApi() {
        return "home/goods";
    }

    public ProductDataApi setType(String type) {
        this.type = type;
        return this;
    }

    public ProductDataApi setPage(int page) {
        this.page = page;
        return this;
    }
}
