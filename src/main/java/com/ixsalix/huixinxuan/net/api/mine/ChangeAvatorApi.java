package com.ixsalix.huixinxuan.net.api.mine;

import com.hjq.http.config.IRequestApi;

/**
 * Sets the user's avatar to an uploaded image's URL; the reply is the changed user info.
 */
public class ChangeAvatorApi implements IRequestApi {
    private String avatar;

    @Override
    public String getApi() {
        return "user/avatar";
    }

    /**
     * Takes the URL the upload returned; returns this so the calls can be chained.
     */
    public ChangeAvatorApi setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }
}
