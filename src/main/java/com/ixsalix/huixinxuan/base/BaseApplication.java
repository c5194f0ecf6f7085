package com.ixsalix.huixinxuan.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.http.EasyHttp;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixsalix.huixinxuan.net.RequestServer;
import com.ixsalix.huixinxuan.net.api.mine.UserInfoApi;

/**
 * Sets up routing, requests and the refresh header, and keeps the signed-in user's info for every screen.
 */
public class BaseApplication extends Application {
    /**
     * Set in onCreate. getInstance returns null before that.
     */
    private static BaseApplication instance;

    /**
     * Empty until the first user load, because an ad pop-up may report before the user info
     * arrives.
     */
    private UserInfoApi.UserInfo userInfo = new UserInfoApi.UserInfo();

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the library setup, so the instance exists for anything those calls start.
        instance = this;
        ARouter.init(this);
        EasyHttp.init(new RequestServer());
        // The tabs whose layouts name no header pull down this one.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
    }

    public UserInfoApi.UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoApi.UserInfo userInfo) {
        // Whatever is set here, null included, is what getUserInfo then returns to every screen.
        this.userInfo = userInfo;
    }
}
