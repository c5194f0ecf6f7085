/*
 * Builds one page of the home recommendation tab under pull-to-refresh: a category pager, a
 * three-image ad strip, a banner from the ad SDK and a two-page product pager with its tab header.
 * initData and each refresh start two requests, one for categories and one for the ad strip. A
 * successful category load fills the category pager, ends the refresh and then builds the bottom
 * pager. That in turn asks for the banner's ad code and loads the banner through AdBannerManager.
 * The banner card stays hidden until the SDK reports a loaded ad, and the manager in
 * mAdBannerManager is destroyed with the fragment.
 */
package com.ixsalix.huixinxuan.home.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.ixsalix.huixinxuan.R;
import com.ixsalix.huixinxuan.activity.BrowserActivity;
import com.ixsalix.huixinxuan.ad.manager.AdBannerManager;
import com.ixsalix.huixinxuan.base.BaseActivity;
import com.ixsalix.huixinxuan.base.BaseFragment;
import com.ixsalix.huixinxuan.bean.BannerDataBean;
import com.ixsalix.huixinxuan.home.adapter.RecProductVpAdapter;
import com.ixsalix.huixinxuan.home.bean.Category;
import com.ixsalix.huixinxuan.home.bean.MaxCategory;
import com.ixsalix.huixinxuan.net.api.ad.CommonAdApi;
import com.ixsalix.huixinxuan.net.api.ad.GetAdDataApi;
import com.ixsalix.huixinxuan.net.api.home.DistrictDataApi;
import com.ixsalix.huixinxuan.net.bean.HttpData;
import com.ixsalix.huixinxuan.utils.DensityUtil;
import com.ixsalix.huixinxuan.utils.XToastUtils;
import com.ixsalix.huixinxuan.widget.RgRadioIndicator;

import java.util.ArrayList;
import java.util.List;

public class HomeRecItemFragment extends BaseFragment {

    @BindView(R.id.rec_item_tb_title) TextView rec_item_tb_title;
    @BindView(R.id.rec_item_tb_desc) TextView rec_item_tb_desc;
    @BindView(R.id.rec_item_pdd_title) TextView rec_item_pdd_title;
    @BindView(R.id.rec_item_pdd_desc) TextView rec_item_pdd_desc;
    @BindView(R.id.rec_item_list_vp) ViewPager rec_item_list_vp;
    @BindView(R.id.rec_item_vp_con) LinearLayout rec_item_vp_con;
    @BindView(R.id.rec_item_vp) ViewPager rec_item_vp;
    @BindView(R.id.rec_item_rg) RgRadioIndicator rec_item_rg;
    @BindView(R.id.cv_banner) CardView cv_banner;
    @BindView(R.id.rec_item_banner) FrameLayout rec_item_banner;
    @BindView(R.id.rec_item_tb) LinearLayout rec_item_tb;
    @BindView(R.id.rec_item_pdd) LinearLayout rec_item_pdd;
    @BindView(R.id.rec_item_refresh) SmartRefreshLayout rec_item_refresh;
    @BindView(R.id.ll_three_banner) LinearLayout ll_three_banner;
    @BindView(R.id.iv_banner_1) ImageView iv_banner_1;
    @BindView(R.id.iv_banner_2) ImageView iv_banner_2;
    @BindView(R.id.iv_banner_3) ImageView iv_banner_3;
    @BindView(R.id.iv_close_banner) ImageView iv_close_banner;

    private MaxCategory category;
    private int margin;
    private List<Fragment> bottomTwoList;
    public List<Fragment> categoryFragment;
    private AdBannerManager mAdBannerManager;

    /**
     * Stores the category under the "category" key that initData reads back, so the fragment
     * should be created through this method.
     */
    public static HomeRecItemFragment init(MaxCategory category) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("category", category);
        HomeRecItemFragment fragment = new HomeRecItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_rec_item;
    }

    @Override
    protected void initData() {
        category = (MaxCategory) getArguments().getSerializable("category");
        margin = DensityUtil.dip2px(getActivity(), 12);
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setAccentColor(Color.parseColor("#333333"));
        rec_item_refresh.setRefreshHeader(classicsHeader);
        rec_item_refresh.setEnableLoadMore(false);
        rec_item_refresh.setEnableRefresh(true);
        // Hidden up front; only a loaded SDK banner makes the card visible.
        cv_banner.setVisibility(View.GONE);
        loadDistrictData();
        loadCommonAd();
    }

    private void loadCommonAd() {
        EasyHttp.get(this).api(new CommonAdApi().setType(1)).request(new OnHttpListener<HttpData<List<CommonAdApi.CommonAdDataBean>>>() {
            @Override
            public void onSucceed(HttpData<List<CommonAdApi.CommonAdDataBean>> result) {
                // The strip appears only when exactly three ads come back; zero, two or four hide
                // it. Each image opens its own ad's link, with getActivity cast to BaseActivity.
                if (result.getData() != null && result.getData().size() == 3) {
                    ll_three_banner.setVisibility(View.VISIBLE);
                    CommonAdApi.CommonAdDataBean dataBean1 = result.getData().get(0);
                    CommonAdApi.CommonAdDataBean dataBean2 = result.getData().get(1);
                    CommonAdApi.CommonAdDataBean dataBean3 = result.getData().get(2);
                    Glide.with(getActivity()).load(dataBean1.getPic()).into(iv_banner_1);
                    Glide.with(getActivity()).load(dataBean2.getPic()).into(iv_banner_2);
                    Glide.with(getActivity()).load(dataBean3.getPic()).into(iv_banner_3);
                    iv_banner_1.setOnClickListener(v->{
                        BrowserActivity.startBrowserActivity((BaseActivity) getActivity(),dataBean1.getLink());
                    });
                    iv_banner_2.setOnClickListener(v->{
                        BrowserActivity.startBrowserActivity((BaseActivity) getActivity(),dataBean2.getLink());
                    });
                    iv_banner_3.setOnClickListener(v->{
                        BrowserActivity.startBrowserActivity((BaseActivity) getActivity(),dataBean3.getLink());
                    });
                } else {
                    ll_three_banner.setVisibility(View.GONE);
                }
            }

            // On failure the strip keeps whatever visibility it had.
            @Override
            public void onFail(Exception e) {

            }
        });
    }

    /**
     * Creates a new manager on each call and stores it in mAdBannerManager, which the callbacks,
     * showBannerAd and onDestroy all read; id is the ad code from loadBannerData.
     */
    private void loadBanner(String id) {
        mAdBannerManager = new AdBannerManager(getActivity(), new GMBannerAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(AdError adError) {
                // A failed load only logs, so the card keeps its current visibility.
                mAdBannerManager.printLoadFailAdnInfo();
            }

            @Override
            public void onAdLoaded() {
                //广告加载成功，可在此回调中调用展示
                Log.e("RecBanner","banner load success ");
                // The card is shown before the ad view is inserted.
                cv_banner.setVisibility(View.VISIBLE);
                showBannerAd();
                //提前打印广告相关信息
                mAdBannerManager.printLoadAdInfo();
            }
        }, new GMBannerAdListener() {
            @Override
            public void onAdOpened() {
                Log.e("RecBanner","onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                Log.e("RecBanner","onAdLeftApplication");

            }

            @Override
            public void onAdClosed() {
                Log.e("RecBanner","onAdClosed");
                // Closing the ad from the SDK hides the same card as the close icon in
                // initListener.
                cv_banner.setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked() {
                Log.e("RecBanner","onAdClicked");
            }

            @Override
            public void onAdShow() {
                Log.e("RecBanner","onAdShow");


            }

            @Override
            public void onAdShowFail(AdError adError) {
                Log.e("RecBanner","onAdShowFail");

            }
        });
        mAdBannerManager.loadAdWithCallback(id);
    }
    /**
     * Called only from onAdLoaded; clearing the container first keeps a later load from stacking a
     * second banner beside the first.
     */
    private void showBannerAd() {
        //展示广告前请移除所有子控件
        rec_item_banner.removeAllViews();
        // If the SDK gives no ad or no view, the container stays empty while the card is already
        // visible.
        if (mAdBannerManager.getBannerAd() != null) {
            //获取Banner广告View，并添加到容器中
            View bannerView = mAdBannerManager.getBannerAd().getBannerView();
            if (bannerView != null) {
                //展示广告时，打印广告相关信息
                mAdBannerManager.printShowAdInfo();
                rec_item_banner.addView(bannerView);
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The manager is null when no banner was ever requested, for instance when the category
        // request never succeeded or the ad data came back null.
        if (mAdBannerManager != null) {
            //销毁广告，注意调用时机
            mAdBannerManager.destroy();
        }
    }
    /**
     * Runs after every successful category load, so each refresh builds new bottom fragments, adds
     * one more page-change listener and requests the banner code again.
     */
    private void loadBottomPager() {
        bottomTwoList = new ArrayList<>();
        // Page 0 is "tb" and page 1 is "pdd"; the header clicks in initListener and
        // bottomTabChange rely on this order.
        bottomTwoList.add(HomeLikeItem2Fragment.init(new MaxCategory("tb", 1)));
        bottomTwoList.add(HomeLikeItem2Fragment.init(new MaxCategory("pdd", 1)));
        rec_item_list_vp.setAdapter(new RecProductVpAdapter(bottomTwoList, getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT));
        rec_item_list_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                bottomTabChange(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // onPageSelected is not sent for the page a new adapter starts on, so the header is styled
        // for page 0 directly.
        bottomTabChange(0);
        // The banner request starts only here, after the bottom pager exists.
        loadBannerData();
    }
    private void loadDistrictData() {
        EasyHttp.get(this).api(new DistrictDataApi()).request(new OnHttpListener<HttpData<List<DistrictDataApi.DistrictData>>>() {
            @Override
            public void onSucceed(HttpData<List<DistrictDataApi.DistrictData>> result) {
                // A null data list leaves this empty, which makes loadCategoryView hide the
                // category area.
                List<Category> categories = new ArrayList<>();
                if (result.getData() != null) {
                    for (int i = 0; i < result.getData().size(); i++) {
                        categories.add(new Category(result.getData().get(i).getTitle(), result.getData().get(i).getIcon(),
                                result.getData().get(i).getId(),result.getData().get(i).getLink()));
                    }
                }
                // Categories are shown first, then the refresh is ended, then the bottom pager and
                // banner chain start.
                loadCategoryView(categories);
                if (rec_item_refresh.isRefreshing()) {
                    rec_item_refresh.finishRefresh(true);
                }
                loadBottomPager();
            }

            @Override
            public void onFail(Exception e) {
                // A failed refresh is still ended as successful, with no toast. A failed first
                // load shows the exception's message as a toast, and the bottom pager and banner
                // are not built.
                if (rec_item_refresh.isRefreshing()) {
                    rec_item_refresh.finishRefresh(true);
                }else{
                    XToastUtils.toast(e.getMessage());
                }
            }
        });

    }
    private void loadBannerData() {
        EasyHttp.get(this).api(new GetAdDataApi().setCodeType("3")).request(new OnHttpListener<HttpData<GetAdDataApi.AdData>>() {
            @Override
            public void onSucceed(HttpData<GetAdDataApi.AdData> result) {
                // A null data object skips the banner, leaving the card hidden.
                if (result.getData() != null) {
                    loadBanner(result.getData().getCode());
                }
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    @Override
    protected void initListener() {
        // Header taps switch pages; the pager's listener then restyles the header.
        rec_item_tb.setOnClickListener(v -> rec_item_list_vp.setCurrentItem(0));
        rec_item_pdd.setOnClickListener(v -> rec_item_list_vp.setCurrentItem(1));
        iv_close_banner.setOnClickListener(v->{
            cv_banner.setVisibility(View.GONE);
        });
        // A refresh repeats both requests from initData; the banner follows through the success
        // path of loadDistrictData.
        rec_item_refresh.setOnRefreshListener(refreshLayout -> {
            loadDistrictData();
            loadCommonAd();
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Sizes the category pager by count: 1 to 5 categories get 70dp, 6 to 10 get 140dp, and 11 or
     * more get 220dp, so 12 categories give 220dp. The list is then cut into pages of at most 15,
     * each a HomeRecCategoryFragment.
     */
    public final void loadCategoryView(List<Category> categories) {
        if (categories != null && categories.size() != 0) {
            rec_item_vp_con.setVisibility(View.VISIBLE);
            int height = DensityUtil.dip2px(getActivity(), 70);
            if (categories.size() > 5) {
                height = DensityUtil.dip2px(getActivity(), 140);
            }
            if (categories.size() > 10) {
                height = DensityUtil.dip2px(getActivity(), 220);
            }
            rec_item_vp.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
            categoryFragment = new ArrayList<>();
            // 每页最多15个分类
            ArrayList<Category> list = new ArrayList<>();
            // Each full group of 15 becomes a page and a fresh list is started; for 32 categories
            // this yields pages of 15 and 15 with 2 left over.
            for (int i = 0; i < categories.size(); i++) {
                list.add(categories.get(i));
                if (list.size() == 15) {
                    categoryFragment.add(HomeRecCategoryFragment.init(list));
                    list = new ArrayList<>();
                }
            }
            // Adds the leftover group, here the 2; when the count is an exact multiple of 15 the
            // leftover list is empty and no page is added.
            if (categories.size() > 0 && categories.size() % 15 != 0) {
                categoryFragment.add(HomeRecCategoryFragment.init(list));
            }
            // The adapter reads categoryFragment live, so the list must be filled before this
            // line.
            rec_item_vp.setAdapter(new RecItemFragAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT));
            // The page indicator appears only with two or more pages, that is, more than 15
            // categories.
            if (categoryFragment.size() > 1) {
                rec_item_rg.setVisibility(View.VISIBLE);
                rec_item_rg.setViewPager(rec_item_vp);
            } else {
                rec_item_rg.setVisibility(View.GONE);
            }
        } else {
            rec_item_vp_con.setVisibility(View.GONE);
        }


    }

    /**
     * Shows a library Banner of local image resources, or hides it and its parent when the list is
     * null or empty; the parent must be a CardView for the casts to succeed.
     */
    public final void initBanner(List<BannerDataBean> dataList, Banner entityBanner) {
        if (dataList == null || dataList.size() <= 0) {
            entityBanner.setVisibility(View.GONE);
            ((CardView) entityBanner.getParent()).setVisibility(View.GONE);
            return;
        }
        ((CardView) entityBanner.getParent()).setVisibility(View.VISIBLE);
        entityBanner.setAdapter(new BannerImageAdapter<BannerDataBean>(dataList) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerDataBean data, int position, int size) {
                //图片加载自己实现
                holder.imageView.setImageResource(data.getBannerTestId());
            }
        }).setIntercept(false)
                //设置指示器，可以自定义指示器实现
                .setIndicator(new CircleIndicator(getActivity()))
                //设置生命周期感应
                .addBannerLifecycleObserver(getActivity());
    }

    /**
     * Pages come straight from categoryFragment, so a null list shows no pages, and getItem
     * returns the same fragment instances each time.
     */
    public class RecItemFragAdapter extends FragmentStatePagerAdapter {
        public RecItemFragAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public int getCount() {
            return categoryFragment != null ? categoryFragment.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            return categoryFragment.get(position);
        }
    }

    /**
     * Index 0 highlights the tb header and any other index highlights pdd, swapping the title
     * colour and the description's colours and background between the two.
     */
    public final void bottomTabChange(int currentItem) {
        int highlight = Color.parseColor("#FF5353");
        int hint = Color.parseColor("#4D4D4D");
        if (currentItem == 0) {
            rec_item_tb_title.setTextColor(highlight);
            rec_item_tb_desc.setTextColor(Color.WHITE);
            rec_item_tb_desc.setBackgroundResource(R.drawable.home_tab_bg);
            rec_item_pdd_title.setTextColor(hint);
            rec_item_pdd_desc.setTextColor(Color.parseColor("#999999"));
            rec_item_pdd_desc.setBackgroundColor(Color.parseColor("#F7F7F7"));
        } else {
            rec_item_tb_title.setTextColor(hint);
            rec_item_tb_desc.setTextColor(Color.parseColor("#999999"));
            rec_item_tb_desc.setBackgroundColor(Color.parseColor("#F7F7F7"));
            rec_item_pdd_title.setTextColor(highlight);
            rec_item_pdd_desc.setTextColor(Color.WHITE);
            rec_item_pdd_desc.setBackgroundResource(R.drawable.home_tab_bg);
        }
    }
}
