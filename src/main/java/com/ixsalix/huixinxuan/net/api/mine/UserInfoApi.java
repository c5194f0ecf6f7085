/*
 * Fetches the user's profile from "user/info"; UserInfo holds the avatar, the nickname, a vip flag
 * and a channel code, all filled from the reply and read back through getters only, since it has
 * no setters.
 */
package com.ixsalix.huixinxuan.net.api.mine;

import com.hjq.http.config.IRequestApi;

public class UserInfoApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/info";
    }

    public static class UserInfo {
        private String avatar;
        private String nickname;
        private boolean vip;
        private String channelCode;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public boolean isVip() {
            return vip;
        }

        public String getChannelCode() {
            return channelCode;
        }
    }
}
