/*
 * Shows the rights tab: a five-column grid of featured goods, a vertical menu of types on the
 * left, a three-column grid of goods for the chosen type on the right, and a queue of pop-up ads.
 * initData wires the three lists and starts two request paths that do not depend on each other.
 * The data path runs in a fixed order. The featured grid request, whether it succeeds or fails,
 * starts the left menu request, and a non-empty menu selects its first entry and starts the right
 * grid request for it. The ad path fetches ads and shows them one at a time, reporting a show
 * event before each dialog and a click event before opening its link. currentTypeId is shared by
 * the menu load, menu clicks and the check on each right-grid reply.
 */
package com.ixsalix.huixinxuan.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixsalix.huixinxuan.R;
import com.ixsalix.huixinxuan.activity.BrowserActivity;
import com.ixsalix.huixinxuan.base.BaseActivity;
import com.ixsalix.huixinxuan.base.BaseApplication;
import com.ixsalix.huixinxuan.base.BaseFragment;
import com.ixsalix.huixinxuan.bean.FragmentDataBean;
import com.ixsalix.huixinxuan.bean.GridCategoryDataBean;
import com.ixsalix.huixinxuan.helper.RightsSyncScrollHelper;
import com.ixsalix.huixinxuan.listener.OnBehaviorActionFinishListener;
import com.ixsalix.huixinxuan.net.api.ad.AdDialogApi;
import com.ixsalix.huixinxuan.net.api.ad.SaveBehaviorApi;
import com.ixsalix.huixinxuan.net.api.rights.LeftMenuDataApi;
import com.ixsalix.huixinxuan.net.api.rights.RightMenuDataApi;
import com.ixsalix.huixinxuan.net.api.rights.RightsCenterGridDataApi;
import com.ixsalix.huixinxuan.net.api.rights.bean.GoodsItem;
import com.ixsalix.huixinxuan.net.bean.HttpData;
import com.ixsalix.huixinxuan.rights.adapter.LeftMenuAdapter;
import com.ixsalix.huixinxuan.rights.adapter.RightItemAdapter;
import com.ixsalix.huixinxuan.rights.adapter.RightsGridCategoryAdapter;
import com.ixsalix.huixinxuan.rights.bean.LeftMenuDataBean;
import com.ixsalix.huixinxuan.utils.Constant;
import com.ixsalix.huixinxuan.utils.XToastUtils;
import com.ixsalix.huixinxuan.widget.dialog.AdDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class RightsFragment extends BaseFragment {

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.fl_top)
    FrameLayout fl_top;
    @BindView(R.id.iv_t)
    ImageView iv_t;
    @BindView(R.id.ll_top_logo)
    public LinearLayout ll_top_logo;
    @BindView(R.id.cl_search)
    public ConstraintLayout cl_search;
    @BindView(R.id.rv_middle_grid)
    RecyclerView rv_middle_grid;
    @BindView(R.id.rv_left)
    RecyclerView rv_left;
    @BindView(R.id.rv_right)
    RecyclerView rv_right;
    @BindView(R.id.srl_vip)
    SmartRefreshLayout srl_vip;

    /**
     * initListener dereferences these adapters, so it relies on initData having created them
     * first.
     */
    private LeftMenuAdapter leftMenuAdapter;
    private RightsGridCategoryAdapter rightsGridCategoryAdapter;
    private RightItemAdapter rightItemAdapter;

    /**
     * Id of the menu type whose goods the right grid should show. It stays empty until the first
     * menu load succeeds with at least one entry.
     */
    private String currentTypeId = "";

    @Override
    protected FragmentDataBean getFragmentDataBean(){
        return new FragmentDataBean(1,
                "categroy", "特权", R.drawable.vip_selector);
    }

    //切换到当前页面的时候才可以触发
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // setSystemUiVisibility replaces the whole flag set, so any other system-bar flags are
            // cleared too. Hiding and showing within the same activity does not call onResume, so
            // this hook repeats the call.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers the first display and a return from another activity, which onHiddenChanged does
        // not see.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @Override
    protected void initData() {

        RightsSyncScrollHelper rightsSyncScrollHelper = new RightsSyncScrollHelper(this);
        rightsSyncScrollHelper.initLayout();
        rightsSyncScrollHelper.syncListScroll(appbar);

        // The featured grid uses five columns; the right grid below uses three and is refilled per
        // menu type.
        rv_middle_grid.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        rightsGridCategoryAdapter = new RightsGridCategoryAdapter();
        rv_middle_grid.setAdapter(rightsGridCategoryAdapter);

        rv_left.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        leftMenuAdapter = new LeftMenuAdapter();
        rv_left.setAdapter(leftMenuAdapter);

        rightItemAdapter =  new RightItemAdapter(getActivity());
        rv_right.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rv_right.setAdapter(rightItemAdapter);

        // Starts the chained data load. The ad request below runs separately and may finish before
        // or after it.
        loadCenterGridData();

        loadAdDialog();
    }

    private void showAdDialog(List<AdDialogApi.AdData> adDataList){
        // Only the head of the list is shown. Each dismissal removes it and calls this method
        // again, so with three ads the size goes 3, 2, 1, 0. The call on the empty list ends the
        // chain.
        if(adDataList.size() > 0){
            AdDialogApi.AdData itemData = adDataList.get(0);

            // The show event is logged before the dialog appears. userBehaviorAction calls back on
            // failure too, so a failed report still shows the dialog.
            userBehaviorAction(Constant.BEHAVIOR_SHOW, itemData.getId(), itemData.getLink(),new OnBehaviorActionFinishListener(){
                @Override
                public void onBehaviorFinish() {
                    AdDialog adDialog = AdDialog.init(itemData.getPic(), itemData.getTime());
                    adDialog.setOnDialogClickListener(new AdDialog.OnDialogClickListener(){
                        @Override
                        public void onDismissClick(AdDialog dialog) {
                            // The list passed in is changed in place. Removing the head before the
                            // recursive call makes the next ad element 0.
                            adDataList.remove(0);
                            dialog.dismiss();
                            showAdDialog(adDataList);
                        }

                        @Override
                        public void onPointClick(AdDialog dialog) {
                            // A click reports a click event for the same ad, then opens its link
                            // in BrowserActivity once that report finishes.
                            userBehaviorAction(Constant.BEHAVIOR_CLICK, itemData.getId(), itemData.getLink(),new OnBehaviorActionFinishListener(){
                                @Override
                                public void onBehaviorFinish() {
                                    BrowserActivity.startBrowserActivity((BaseActivity) getActivity(), itemData.getLink());
                                }
                            });
                        }
                    });
                    adDialog.show(getActivity().getSupportFragmentManager(), "");
                }
            });
        }
    }

    private void loadAdDialog(){
        // Ads are requested with setSite(2). A failed request, or a null or empty list, shows no
        // ad, because onFail does nothing and onSucceed checks both cases.
        EasyHttp.get(this)
                .api(new AdDialogApi()
                        .setSite(2)
                )
                .request(new OnHttpListener<HttpData<List<AdDialogApi.AdData>>>() {
                    @Override
                    public void onSucceed(HttpData<List<AdDialogApi.AdData>> result) {
                        if(result.getData() != null && result.getData().size() > 0) {
                            showAdDialog(result.getData());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }

    /**
     * Posts one behaviour event with the ad id, its link and the channel code from the
     * application's user info. It then calls the listener whether the post succeeds or fails, so
     * callers chain their next UI step on it without handling errors.
     */
    private void userBehaviorAction(String behavior, String appPopId, String link, OnBehaviorActionFinishListener onBehaviorActionFinishListener){
        EasyHttp.post(this)
                .api(new SaveBehaviorApi()
                        .setBehavior(behavior)
                        .setAppPopId(appPopId)
                        .setLink(link)
                        .setChannelCode(BaseApplication.getInstance().getUserInfo().getChannelCode())
                )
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

    /**
     * 加载商品分组数据
     */
    private void loadCenterGridData() {
        EasyHttp.get(this)
                .api(RightsCenterGridDataApi.class)
                .request(new OnHttpListener<HttpData<List<GoodsItem>>>() {
                    @Override
                    public void onSucceed(HttpData<List<GoodsItem>> result) {
                            // Featured items are copied together with their link, which the grid
                            // click handler routes. The left menu load starts after this reply,
                            // and also after a failure, so the menu never depends on the grid
                            // succeeding; on failure the grid keeps its old items.
                            rightsGridCategoryAdapter.setData(loadGridCategoryDataFromNetData(result.getData()));
                            loadLeftMenuData();
                    }

                    @Override
                    public void onFail(Exception e) {
                        XToastUtils.toast(e.getMessage());
                        loadLeftMenuData();
                    }
                });
    }

    private List<GridCategoryDataBean> loadGridCategoryDataFromNetData(List<GoodsItem> goodsItemList) {
        List<GridCategoryDataBean> gridCategoryDataBeans = new ArrayList<>();
        // Null or empty input gives an empty list, which clears the featured grid.
        if (goodsItemList == null || goodsItemList.size() == 0) {
            return gridCategoryDataBeans;
        }

        for (int i = 0; i < goodsItemList.size(); i++) {
            GridCategoryDataBean gridCategoryDataBean = new GridCategoryDataBean(
                    goodsItemList.get(i).getId(),
                    goodsItemList.get(i).getIcon(),
                    goodsItemList.get(i).getTopic(),
                    goodsItemList.get(i).getTitle(),
                    goodsItemList.get(i).getSubhead(),
                    goodsItemList.get(i).getLink()
            );
            gridCategoryDataBeans.add(gridCategoryDataBean);
        }

        return gridCategoryDataBeans;
    }

    private void loadLeftMenuData(){
        EasyHttp.get(this)
                .api(new LeftMenuDataApi())
                .request(new OnHttpListener<HttpData<List<LeftMenuDataApi.LeftMenuData>>>() {
                    @Override
                    public void onSucceed(HttpData<List<LeftMenuDataApi.LeftMenuData>> result) {
                        // A reply without data becomes an empty list and clears the menu.
                        // Otherwise the first entry's id becomes currentTypeId, which resets the
                        // selection on every load, including pull to refresh. The spinner is then
                        // left for the right request to stop.
                        leftMenuAdapter.setData(createLeftDataFromNetData(result.getData()));
                        if(result.getData() != null && result.getData().size() > 0) {
                            currentTypeId = result.getData().get(0).getId();
                            loadRightMenuAdapter(currentTypeId);
                        } else if(srl_vip.isRefreshing()){
                            srl_vip.finishRefresh();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        XToastUtils.toast(e.getMessage());
                        if(srl_vip.isRefreshing()){
                            srl_vip.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Fills the right grid for one type. Null data, or a reply for a type that is no longer the
     * current one, leaves the old items in place.
     */
    private void loadRightMenuAdapter(String typeId){
        EasyHttp.get(this)
                .api(new RightMenuDataApi().setVirtualGoodsTypeId(typeId))
                .request(new OnHttpListener<HttpData<RightMenuDataApi.RightMenuData>>() {
                    @Override
                    public void onSucceed(HttpData<RightMenuDataApi.RightMenuData> result) {
                        if(result.getData() != null && typeId.equals(currentTypeId)) {
                            rightItemAdapter.setGridCategoryDataBeanList(createRightDataFromNetData(result.getData().getRecords()));
                        }
                        if(srl_vip.isRefreshing()){
                            srl_vip.finishRefresh();
                        }
                    }

                    @Override
                    public void onEnd(Call call) {
                        // onEnd runs after either outcome, so a failed right request still stops
                        // the spinner. The isRefreshing guard makes this second stop, after
                        // onSucceed, do nothing.
                        if(srl_vip.isRefreshing()){
                            srl_vip.finishRefresh();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }

    private List<LeftMenuDataBean> createLeftDataFromNetData(List<LeftMenuDataApi.LeftMenuData> leftMenuDataList){
        List<LeftMenuDataBean> leftMenuDataBeanList = new ArrayList<>();
        // The third argument is true only for index 0, so for three entries the flags are true,
        // false, false. This matches the first id taken as currentTypeId.
        if(leftMenuDataList == null){
            return leftMenuDataBeanList;
        }
        for (int i = 0; i < leftMenuDataList.size(); i++) {
            leftMenuDataBeanList.add(new LeftMenuDataBean(
                            leftMenuDataList.get(i).getId(),
                            leftMenuDataList.get(i).getTitle(),
                            i == 0
                    ));
        }

        return leftMenuDataBeanList;
    }

    private List<GridCategoryDataBean> createRightDataFromNetData(List<GoodsItem> goodsItemList){
        List<GridCategoryDataBean> gridCategoryDataBeanList = new ArrayList<>();
        if(goodsItemList == null){
            return gridCategoryDataBeanList;
        }
        // Unlike featured items, right items are built without a link, because their click opens a
        // detail page by id.
        for (int i = 0; i < goodsItemList.size(); i++) {
            gridCategoryDataBeanList.add(new GridCategoryDataBean(
                            goodsItemList.get(i).getId(),
                            goodsItemList.get(i).getIcon(),
                            goodsItemList.get(i).getTopic(),
                            goodsItemList.get(i).getTitle(),
                            goodsItemList.get(i).getSubhead()
                    ));
        }

        return gridCategoryDataBeanList;
    }

    @Override
    protected void initListener() {
        leftMenuAdapter.setOnItemClickListener((leftMenuDataBean, position) -> {
            // Clicking the type already shown does nothing. Otherwise the request starts and
            // currentTypeId is updated right after. The reply is compared with currentTypeId when
            // it arrives, so after clicking A then B, a late reply for A sees B and is dropped.
            if(!leftMenuDataBean.getId().equals(currentTypeId)) {
                loadRightMenuAdapter(leftMenuDataBean.getId());
                currentTypeId = leftMenuDataBean.getId();
            }
        });

        rightsGridCategoryAdapter.setOnItemClickListener(new RightsGridCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GridCategoryDataBean gridCategoryDataBean) {
                // The prefix test also accepts https links. Any other link is treated as an
                // ARouter path, and onLost shows a not-found toast when no route matches it.
                if(gridCategoryDataBean.getLink().startsWith("http")) {
                    BrowserActivity.startBrowserActivity((BaseActivity) getActivity(), gridCategoryDataBean.getLink());
                }else{
                    ARouter.getInstance().build(gridCategoryDataBean.getLink())
                            .navigation(getActivity(), new NavCallback() {
                                @Override
                                public void onArrival(Postcard postcard) {

                                }

                                @Override
                                public void onLost(Postcard postcard) {
                                    super.onLost(postcard);
                                    XToastUtils.toast("页面未找到！");
                                }
                            });
                }
            }
        });

        rightItemAdapter.setOnItemClickListener(new RightItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GridCategoryDataBean gridCategoryDataBean) {
                // The detail page is addressed by goods id alone: an item with id 42 opens
                // RIGHTS_DETAIL_URL followed by ?goodsId=42.
                BrowserActivity.startBrowserActivity((BaseActivity) getActivity(), Constant.RIGHTS_DETAIL_URL + "?goodsId=" + gridCategoryDataBean.getId());
            }
        });

        // Pull to refresh reloads the whole chain from the grid down. The spinner stops once the
        // right grid request ends, or once the left menu fails or comes back empty, since that
        // request then never starts.
        srl_vip.setOnRefreshListener(refreshLayout -> {
            loadCenterGridData();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rights;
    }

    @Override
    public void onClick(View v) {

    }
}
