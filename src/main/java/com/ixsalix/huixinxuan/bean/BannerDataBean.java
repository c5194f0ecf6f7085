package com.ixsalix.huixinxuan.bean;

/**
 * A banner page drawn from a local image resource.
 */
public class BannerDataBean {
    private int bannerTestId;

    /**
     * The id is an image resource id, not a network address.
     */
    public BannerDataBean(int bannerTestId) {
        this.bannerTestId = bannerTestId;
    }

    public int getBannerTestId() {
        return bannerTestId;
    }
}
