/*
 * The profile tab: it loads user info, wallet figures, tool shortcuts, a banner and a queue of
 * popup ads through EasyHttp, and draws each result into bound views. initData starts four
 * requests that run independently, and user-info loading chains into wallet loading. The
 * pull-to-refresh indicator is closed by whichever of those two ends the chain: a user-info
 * failure or the wallet result. Popup ads are shown one at a time: each is reported as a show
 * behavior before its dialog opens, and dismissing it removes it from the list and shows the next.
 * Tapping the avatar asks for camera and storage permission, opens a cropping image picker,
 * uploads the chosen file and then sets the returned address as the new avatar.
 */
package com.ixsalix.huixinxuan.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.listener.OnUpdateListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.ixsalix.huixinxuan.R;
import com.ixsalix.huixinxuan.activity.BrowserActivity;
import com.ixsalix.huixinxuan.base.BaseActivity;
import com.ixsalix.huixinxuan.base.BaseApplication;
import com.ixsalix.huixinxuan.base.BaseFragment;
import com.ixsalix.huixinxuan.bean.FragmentDataBean;
import com.ixsalix.huixinxuan.listener.OnBehaviorActionFinishListener;
import com.ixsalix.huixinxuan.mine.activity.CoinDetailActivity;
import com.ixsalix.huixinxuan.mine.activity.FeedBackActivity;
import com.ixsalix.huixinxuan.net.api.UploadImageApi;
import com.ixsalix.huixinxuan.net.api.ad.AdDialogApi;
import com.ixsalix.huixinxuan.net.api.ad.CommonAdApi;
import com.ixsalix.huixinxuan.net.api.ad.SaveBehaviorApi;
import com.ixsalix.huixinxuan.net.api.mine.ChangeAvatorApi;
import com.ixsalix.huixinxuan.net.api.mine.ToolsDataApi;
import com.ixsalix.huixinxuan.net.api.mine.UserInfoApi;
import com.ixsalix.huixinxuan.net.api.mine.WalletDataApi;
import com.ixsalix.huixinxuan.net.bean.HttpData;
import com.ixsalix.huixinxuan.utils.Constant;
import com.ixsalix.huixinxuan.utils.DensityUtil;
import com.ixsalix.huixinxuan.utils.XToastUtils;
import com.ixsalix.huixinxuan.widget.AutoNewLineLayout;
import com.ixsalix.huixinxuan.widget.CustomViewPager;
import com.ixsalix.huixinxuan.widget.RgRadioIndicator;
import com.ixsalix.huixinxuan.widget.dialog.AdDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The class is the View.OnClickListener that initListener passes to each clickable view, so every
 * tap on those views ends up in onClick.
 */
public class MineFragment extends BaseFragment {
    /**
     * Passed to the picker in selectHeadImage and checked in onActivityResult; the two must match
     * or the picked image is never uploaded.
     */
    private static final int REQUEST_HEAD_IMAGE_SELECT = 1;
    /**
     * Of the wallet rows and the "more" row, all but ll_coin open the same feedback screen in
     * onClick.
     */
    @BindView(R.id.ll_red_wallet)
    LinearLayout ll_red_wallet;
    /**
     * The four text views of the wallet block are filled by loadWalletData: this one from
     * getCoinMoney, tv_back_wallet from getRebate, tv_wait_back from getFutureRebate and tv_coin
     * from getCoin.
     */
    @BindView(R.id.tv_red_wallet)
    TextView tv_red_wallet;
    @BindView(R.id.ll_back_wallet)
    LinearLayout ll_back_wallet;
    @BindView(R.id.tv_back_wallet)
    TextView tv_back_wallet;
    @BindView(R.id.ll_wait_back)
    LinearLayout ll_wait_back;
    @BindView(R.id.tv_wait_back)
    TextView tv_wait_back;
    @BindView(R.id.ll_coin)
    LinearLayout ll_coin;
    @BindView(R.id.tv_coin)
    TextView tv_coin;
    @BindView(R.id.ll_wallet_more)
    LinearLayout ll_wallet_more;

    /**
     * Drawn circle-cropped by loadUserInfo; a tap starts the permission, pick, upload and change
     * chain.
     */
    @BindView(R.id.mine_avatar)
    ImageView mine_avatar;
    @BindView(R.id.mine_status)
    ImageView mine_status;
    /**
     * Filled with the user's nickname by loadUserInfo.
     */
    @BindView(R.id.mine_mobile)
    TextView mine_mobile;
    /**
     * Visible only for non-VIP users; a tap opens Constant.BUY_VIP_URL in BrowserActivity.
     */
    @BindView(R.id.mine_open)
    LinearLayout mine_open;
    @BindView(R.id.mine_vip_con)
    RelativeLayout mine_vip_con;

    @BindView(R.id.mine_banner)
    Banner mine_banner;
    /**
     * The card around the banner is hidden when the ad request returns no items.
     */
    @BindView(R.id.cv_banner)
    CardView cv_banner;

    /**
     * Hidden by initTool when the tool list is null or empty.
     */
    @BindView(R.id.mine_tool_con)
    LinearLayout mine_tool_con;
    @BindView(R.id.mine_tool)
    AutoNewLineLayout mine_tool;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;

    @BindView(R.id.mine_kill_indicator)
    RgRadioIndicator mine_kill_indicator;
    @BindView(R.id.mine_kill_vp)
    CustomViewPager mine_kill_vp;
    @BindView(R.id.mine_kill_con)
    LinearLayout mine_kill_con;

    /**
     * Backing list for KillPagerAdapter; its size is the pager's page count.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected FragmentDataBean getFragmentDataBean() {
        return new FragmentDataBean(3, "mine", "我的", R.drawable.mine_selector);
    }

    @Override
    protected void initData() {
        mine_kill_con.setVisibility(View.GONE);

        // User info comes first because loadUserInfo starts the wallet request; wallet data is
        // therefore not requested directly here.
        loadUserData();
        loadToolsData();
        loadCommonAd();
        // Popup ads load only here and not on pull-to-refresh, so a refresh never shows the
        // dialogs again.
        loadAdDialog();
    }

    private void loadCommonAd() {
        // Each successful load sets a new adapter, so a refresh replaces the whole banner list
        // instead of appending to it.
        EasyHttp.get(this).api(new CommonAdApi().setType(2)).request(new OnHttpListener<HttpData<List<CommonAdApi.CommonAdDataBean>>>() {
            @Override
            public void onSucceed(HttpData<List<CommonAdApi.CommonAdDataBean>> result) {
                // A null or empty list hides the card so no blank banner shows.
                if (result.getData() != null && result.getData().size() > 0) {
                    cv_banner.setVisibility(View.VISIBLE);
                    mine_banner.setAdapter(new BannerImageAdapter<CommonAdApi.CommonAdDataBean>(result.getData()) {
                        @Override
                        public void onBindView(BannerImageHolder holder, CommonAdApi.CommonAdDataBean data, int position, int size) {
                            Glide.with(getActivity()).load(data.getPic()).into(holder.imageView);
                        }
                    }).setOnBannerListener(new OnBannerListener<CommonAdApi.CommonAdDataBean>() {
                        @Override
                        public void OnBannerClick(CommonAdApi.CommonAdDataBean data, int position) {
                            // The host activity is cast to BaseActivity, so this fragment must
                            // live in one.
                            BrowserActivity.startBrowserActivity((BaseActivity) getActivity(), data.getLink());
                        }
                    }).setIntercept(false).setIndicator(new CircleIndicator(getActivity())).addBannerLifecycleObserver(getActivity());
                } else {
                    cv_banner.setVisibility(View.GONE);
                }
            }

            // Failures are ignored: the banner keeps whatever it showed before and no toast
            // appears.
            @Override
            public void onFail(Exception e) {
            }
        });
    }

    /**
     * Works the list as a queue and mutates it in place. With three ads, the first is shown, its
     * dismissal removes it and recurses with two left, and so on until the size is 0 and the
     * recursion stops.
     */
    private void showAdDialog(List<AdDialogApi.AdData> adDataList) {
        if (adDataList.size() > 0) {
            AdDialogApi.AdData itemData = adDataList.get(0);

            // The show behavior is reported before the dialog opens. userBehaviorAction calls back
            // on failure too, so a failed report still opens the dialog.
            userBehaviorAction(Constant.BEHAVIOR_SHOW, itemData.getId(), itemData.getLink(), new OnBehaviorActionFinishListener() {
                @Override
                public void onBehaviorFinish() {
                    AdDialog dialog = AdDialog.init(itemData.getPic(), itemData.getTime());
                    dialog.setOnDialogClickListener(new AdDialog.OnDialogClickListener() {
                        @Override
                        public void onDismissClick(AdDialog adDialog) {
                            // Removing index 0 before recursing is what advances the queue;
                            // without it the same ad would reopen after every dismissal.
                            adDataList.remove(0);
                            adDialog.dismiss();

                            showAdDialog(adDataList);
                        }

                        @Override
                        public void onPointClick(AdDialog adDialog) {
                            // A click is reported and then the link opens; the dialog itself stays
                            // open.
                            userBehaviorAction(Constant.BEHAVIOR_CLICK, itemData.getId(), itemData.getLink(), new OnBehaviorActionFinishListener() {
                                @Override
                                public void onBehaviorFinish() {
                                    BrowserActivity.startBrowserActivity((BaseActivity) getActivity(), itemData.getLink());
                                }
                            });
                        }
                    });
                    // Shown through the host activity's fragment manager with an empty tag.
                    dialog.show(getActivity().getSupportFragmentManager(), "");
                }
            });
        }
    }

    private void loadAdDialog() {
        EasyHttp.get(this).api(new AdDialogApi().setSite(3)).request(new OnHttpListener<HttpData<List<AdDialogApi.AdData>>>() {
            @Override
            public void onSucceed(HttpData<List<AdDialogApi.AdData>> result) {
                // Only a non-empty list starts the dialog chain; a failed request is silent.
                if (result.getData() != null && result.getData().size() > 0) {
                    showAdDialog(result.getData());
                }
            }

            @Override
            public void onFail(Exception e) {
            }
        });
    }

    /**
     * Posts a behavior record holding the ad id, the link and the channel code of the user cached
     * in BaseApplication, which loadUserData and changeAvator set. The listener runs on both
     * success and failure, so callers can chain UI on it whatever the outcome.
     */
    private void userBehaviorAction(String behavior, String appPopId, String link, OnBehaviorActionFinishListener onBehaviorActionFinishListener) {
        EasyHttp.post(this)
                .api(new SaveBehaviorApi().setBehavior(behavior).setAppPopId(appPopId).setLink(link).setChannelCode(BaseApplication.getInstance().getUserInfo().getChannelCode()))
                .request(new OnHttpListener<HttpData<Object>>() {

                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        onBehaviorActionFinishListener.onBehaviorFinish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        onBehaviorActionFinishListener.onBehaviorFinish();
                    }
                });
    }

    private void loadToolsData() {
        EasyHttp.get(this).api(new ToolsDataApi()).request(new OnHttpListener<HttpData<List<ToolsDataApi.ToolsData>>>() {
            @Override
            public void onSucceed(HttpData<List<ToolsDataApi.ToolsData>> result) {
                // The list, which may be null, goes straight to initTool, which hides the section
                // on null or empty.
                initTool(result.getData());
            }

            @Override
            public void onFail(Exception e) {
                XToastUtils.toast(e.getMessage());
            }
        });
    }

    /**
     * The user is cached in BaseApplication before being drawn, because userBehaviorAction reads
     * the channel code from that cache. On failure an active refresh is closed as failed; on
     * success it is closed later by loadWalletData.
     */
    private void loadUserData() {
        EasyHttp.get(this).api(new UserInfoApi()).request(new OnHttpListener<HttpData<UserInfoApi.UserInfo>>() {
            @Override
            public void onSucceed(HttpData<UserInfoApi.UserInfo> result) {
                BaseApplication.getInstance().setUserInfo(result.getData());
                loadUserInfo(result.getData());
            }

            @Override
            public void onFail(Exception e) {
                XToastUtils.toast(e.getMessage());
                if (srl_refresh.isRefreshing()) {
                    srl_refresh.finishRefresh(false);
                }
            }
        });
    }

    private void loadUserInfo(UserInfoApi.UserInfo userInfo) {
        // Glide's CircleCrop transform makes the avatar round whatever its source shape.
        Glide.with(getActivity()).load(userInfo.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mine_avatar);
        mine_mobile.setText(userInfo.getNickname());
        if (!userInfo.isVip()) {
            mine_status.setImageResource(R.drawable.normal_member);
        } else {
            mine_status.setImageResource(R.drawable.vip_member);
        }

        // VIP users get a hidden open button and the mine_is_vip background; everyone else gets
        // the visible button and the mine_vip background.
        if (userInfo.isVip()) {
            mine_open.setVisibility(View.GONE);
            mine_vip_con.setBackgroundResource(R.drawable.mine_is_vip);
        } else {
            mine_open.setVisibility(View.VISIBLE);
            mine_vip_con.setBackgroundResource(R.drawable.mine_vip);
        }

        // Wallet data is requested only after user info arrives, which is what lets the wallet
        // callback close the refresh indicator.
        loadWalletData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // setSystemUiVisibility replaces all system UI flags with this single one, clearing
            // any others set before.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            loadUserData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Reloading on every resume refreshes the profile after returning from the browser,
        // feedback or coin screens.
        loadUserData();
    }

    private void loadWalletData() {
        EasyHttp.get(this).api(new WalletDataApi()).request(new OnHttpListener<HttpData<WalletDataApi.WalletData>>() {
            @Override
            public void onSucceed(HttpData<WalletDataApi.WalletData> result) {
                // A null data object leaves the old figures on screen, yet the refresh below is
                // still closed as successful.
                if (result.getData() != null) {
                    tv_red_wallet.setText(result.getData().getCoinMoney());
                    tv_back_wallet.setText(result.getData().getRebate());
                    tv_coin.setText(result.getData().getCoin());
                    tv_wait_back.setText(result.getData().getFutureRebate());
                }

                if (srl_refresh.isRefreshing()) {
                    srl_refresh.finishRefresh(true);
                }
            }

            @Override
            public void onFail(Exception e) {
                XToastUtils.toast(e.getMessage());
                if (srl_refresh.isRefreshing()) {
                    srl_refresh.finishRefresh(false);
                }
            }
        });
    }

    @Override
    protected void initListener() {
        ll_red_wallet.setOnClickListener(this);
        ll_back_wallet.setOnClickListener(this);
        ll_wait_back.setOnClickListener(this);
        ll_coin.setOnClickListener(this);
        ll_wallet_more.setOnClickListener(this);
        mine_open.setOnClickListener(this);
        mine_avatar.setOnClickListener(this);

        srl_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadUserData();
                loadToolsData();
                loadCommonAd();
            }
        });
    }

    /**
     * Rebuilds the tool grid from scratch on each call.
     */
    public void initTool(List<ToolsDataApi.ToolsData> data) {
        if (data == null || data.size() == 0) {
            mine_tool_con.setVisibility(View.GONE);
            return;
        }
        mine_tool_con.setVisibility(View.VISIBLE);
        // Clearing first keeps repeated loads from refresh, resume or initData from appending
        // duplicate items.
        mine_tool.removeAllViews();
        // four tools per row, after the side margins and spacing
        int width = (getScreenWidth() - (DensityUtil.dip2px(getActivity(), 24) * 2 + DensityUtil.dip2px(getActivity(), 15))) / 4;
        // Every item gets the width computed above. If getScreenWidth returns 1080 and the dip2px
        // calls return 72 and 45, then 1080 − (144 + 45) = 891, and 891 / 4 = 222 because integer
        // division drops the .75.
        for (ToolsDataApi.ToolsData category : data) {
            // Inflating with a null parent drops the root's layout attributes, which is why
            // explicit LayoutParams are set next.
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.mine_item_tool, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
            v.setLayoutParams(params);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Links starting with "/" are treated as ARouter paths and opened in-app;
                    // anything else, such as a web address, opens in BrowserActivity.
                    if (category.getLink().startsWith("/")) {
                        ARouter.getInstance().build(category.getLink()).navigation(getActivity(), new NavCallback() {
                            @Override
                            public void onArrival(Postcard postcard) {

                            }

                            // Runs when no route matches the path and shows a page-not-found toast
                            // instead of doing nothing.
                            @Override
                            public void onLost(Postcard postcard) {
                                super.onLost(postcard);
                                XToastUtils.toast("页面未找到！");
                            }
                        });
                    } else {
                        BrowserActivity.startBrowserActivity((BaseActivity) getActivity(), category.getLink());
                    }
                }
            });
            ((TextView) v.findViewById(R.id.tool_item_title)).setText(category.getTitle());
            // Glide.with(this) ties the icon load to the fragment's lifecycle, so it is dropped if
            // the fragment is destroyed.
            Glide.with(this).load(category.getIcon()).into((ImageView) v.findViewById(R.id.tool_item_image));
            mine_tool.addView(v);
        }
    }

    @Override
    public void onClick(View v) {
        // Every branch casts the host activity to BaseActivity before starting a screen.
        switch (v.getId()) {
            case R.id.ll_red_wallet:
            case R.id.ll_back_wallet:
            case R.id.ll_wait_back:
            case R.id.ll_wallet_more:
                FeedBackActivity.startFeedBackActivity((BaseActivity) getActivity());
                break;
            case R.id.ll_coin:
                CoinDetailActivity.startCoinDetailActivity((BaseActivity) getActivity());
                break;
            case R.id.mine_open:
                BrowserActivity.startBrowserActivity((BaseActivity) getActivity(), Constant.BUY_VIP_URL);
                break;
            case R.id.mine_avatar:
                // Both camera and storage read must be granted before the picker opens, since the
                // picker offers a camera entry as well as stored images.
                requestPermission(new String[]{Permission.CAMERA, Permission.READ_EXTERNAL_STORAGE}, new OnPermissionResultCallback() {
                    @Override
                    public void onAllGranted() {
                        selectHeadImage();
                    }

                    @Override
                    public void onNotAllGranted() {
                        XToastUtils.toast("请先同意使用拍照和读取设备存储的权限");
                    }
                });
                break;
        }
    }

    /**
     * Turns XXPermissions callbacks into the two-method interface. onAllGranted runs only when
     * every requested permission was granted, and any denial calls onNotAllGranted. A partial
     * grant arrives as onGranted with all false, which calls nothing here.
     */
    private void requestPermission(String[] permissions, OnPermissionResultCallback onPermissionResultCallback) {
        XXPermissions.with(this).permission(permissions).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    onPermissionResultCallback.onAllGranted();
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                onPermissionResultCallback.onNotAllGranted();
            }
        });
    }

    public interface OnPermissionResultCallback {
        void onAllGranted();

        void onNotAllGranted();
    }

    /**
     * Single selection with a 1:1 crop at 200 by 200 and a camera entry; the result returns to
     * onActivityResult under REQUEST_HEAD_IMAGE_SELECT.
     */
    private void selectHeadImage() {
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(false)
                .rememberSelected(false)
                .btnBgColor(Color.GRAY)
                .btnTextColor(Color.BLUE)
                .statusBarColor(Color.parseColor("#3F51B5"))
                .backResId(R.drawable.back_light)
                .title("头像选择")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#3F51B5"))
                .cropSize(1, 1, 200, 200)
                .needCrop(true)
                .needCamera(true)
                .maxNum(9)
                .build();
        // Passing the fragment rather than the activity sends the result to this fragment's
        // onActivityResult.
        ISNav.getInstance().toListActivity(this, config, REQUEST_HEAD_IMAGE_SELECT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a null intent is ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_HEAD_IMAGE_SELECT) {
                // The picker returns paths under the "result" extra; only the first is used, since
                // selection is single.
                List<String> pathList = data.getStringArrayListExtra("result");
                uploadHeadImage(pathList.get(0));
            }
        }
    }

    /**
     * Upload must come before changeAvator because the avatar change sends the address the upload
     * returns. Progress callbacks are ignored, and failure only shows a toast.
     */
    private void uploadHeadImage(String path) {
        EasyHttp.post(this)
                .api(new UploadImageApi()
                        .setImage(new File(path)))
                .request(new OnUpdateListener<HttpData<String>>() {
                    @Override
                    public void onSucceed(HttpData<String> result) {
                        changeAvator(result.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        XToastUtils.toast(e.getMessage());
                    }

                    @Override
                    public void onProgress(int progress) {

                    }
                });
    }

    /**
     * Sends the uploaded image address and gets back the full updated user info; on failure the
     * cache and screen are left unchanged.
     */
    private void changeAvator(String avator) {
        EasyHttp.post(this)
                .api(new ChangeAvatorApi().setAvatar(avator))
                .request(new OnHttpListener<HttpData<UserInfoApi.UserInfo>>() {

                    @Override
                    public void onSucceed(HttpData<UserInfoApi.UserInfo> result) {
                        // The cache is updated with the server's user info, then the profile is
                        // drawn again with the new avatar, and the wallet data is reloaded.
                        BaseApplication.getInstance().setUserInfo(result.getData());
                        loadUserInfo(result.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        XToastUtils.toast(e.getMessage());
                    }
                });
    }

    /**
     * Serves pages straight from fragmentList, and its count follows that list's size. The
     * behavior argument goes to FragmentStatePagerAdapter, where it controls the lifecycle state
     * of pages that are not current.
     */
    public class KillPagerAdapter extends FragmentStatePagerAdapter {
        public KillPagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
