/*
 * Describes one request to the "ad/behavior" endpoint. Each setter returns this, so the four
 * fields can be chained before the request is made.
 */
package com.ixsalix.huixinxuan.net.api.ad;

import com.hjq.http.config.IRequestApi;

/**
 * Reports what the user did with a pop-up ad: Constant.BEHAVIOR_SHOW or BEHAVIOR_CLICK.
 */
public class SaveBehaviorApi implements IRequestApi {
    private String behavior;
    private String appPopId;
    private String link;
    private String channelCode;

    @Override
    public String getApi() {
        return "ad/behavior";
    }

    /**
     * Takes one of the two Constant behavior values named above.
     */
    public SaveBehaviorApi setBehavior(String behavior) {
        this.behavior = behavior;
        return this;
    }

    public SaveBehaviorApi setAppPopId(String appPopId) {
        this.appPopId = appPopId;
        return this;
    }

    public SaveBehaviorApi setLink(String link) {
        this.link = link;
        return this;
    }

    public SaveBehaviorApi setChannelCode(String channelCode) {
        this.channelCode = channelCode;
        return this;
    }
}
