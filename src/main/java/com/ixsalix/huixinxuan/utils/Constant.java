/*
 * Gathers app-wide constants: client type codes, MMKV storage keys, ad behaviour strings, and the
 * API and H5 page addresses.
 */
package com.ixsalix.huixinxuan.utils;

public class Constant {
    public static final String APPKEY = "YOUR_APP_KEY";
    public static final int CLIENT_APP = 1; //1 app客户端
    public static final int CLIENT_H5 = 0; //0 h5纯客户端

    public static final String MMKV_LOGIN_PHONE = "login_phone"; //用户登录输入的手机号码
    public static final String MMKV_USER_DATA = "user_data"; //用户的数据
    public static final String MMKV_IS_REQUEST_PERMISSION = "is_request_permission"; //APP是否请求过权限
    public static final String MMKV_IS_SHOWED_AGREE_POLICY = "is_showed_agree_policy"; //是否已经同意过隐私政策了
    public static final String MMKV_H5_URL = "h5_url"; //app页面地址

    public static final int AD_DRAG_VIEW = 3;

    public static final String BEHAVIOR_SHOW = "show"; //广告展示
    public static final String BEHAVIOR_CLICK = "click"; //广告点击

    /**
     * Read once, when the class loads, from the api.url system property, with a built-in fallback.
     * RequestServer uses it as the request host.
     */
    public static final String API_URL = System.getProperty("api.url", "https://api.example"); //接口地址
    /**
     * Not final, but the page addresses below are joined to it during class initialisation.
     * Assigning H5_URL later therefore leaves them unchanged.
     */
    public static String H5_URL = "https://h5.example";  //H5页面地址
    public static String BUY_VIP_URL = H5_URL + "/landingPage/orderConfirmation"; //购买会员页面
    public static String MY_ORDER_URL = H5_URL + "/myOrder"; //我的订单页面
    public static String RIGHTS_DETAIL_URL = H5_URL + "/recharge"; //权益详情页面
    public static String AGREEMENT_URL = H5_URL + "/agreement"; //用户服务协议页面
    public static String SECRET_URL = H5_URL + "/secret"; //用户隐私协议页面
    public static String SERVICE_URL = H5_URL + "/service"; //在线客服页面
    public static String FEED_BACK_URL = H5_URL + "/feedback"; //意见反馈页面
    public static String ZHUANZHUAN_URL = H5_URL + "/getCashTab"; //进入赚
    public static String CANCELL_URL = H5_URL + "/cancellationAgreement"; //注销协议



}
