/*
 * Shows one page of categories in a five-column grid. init stores an ArrayList of Category in the
 * arguments; initData turns each Category into a GridCategoryDataBean for
 * RightsGridCategoryAdapter; initListener routes each tap by its link. Links that begin with
 * "http" open in BrowserActivity, every other link is taken as an ARouter path, and a toast
 * appears when no route matches.
 */
package com.ixsalix.huixinxuan.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixsalix.huixinxuan.R;
import com.ixsalix.huixinxuan.activity.BrowserActivity;
import com.ixsalix.huixinxuan.base.BaseActivity;
import com.ixsalix.huixinxuan.base.BaseFragment;
import com.ixsalix.huixinxuan.bean.GridCategoryDataBean;
import com.ixsalix.huixinxuan.home.bean.Category;
import com.ixsalix.huixinxuan.rights.adapter.RightsGridCategoryAdapter;
import com.ixsalix.huixinxuan.utils.XToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of home categories in five columns.
 */
public class HomeRecCategoryFragment extends BaseFragment {
    private RightsGridCategoryAdapter rightsGridCategoryAdapter;

    /**
     * An ArrayList is taken because putSerializable needs a Serializable value, and ArrayList and
     * Category both are.
     */
    public static HomeRecCategoryFragment init(ArrayList<Category> categories) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("categories", categories);
        HomeRecCategoryFragment fragment = new HomeRecCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initData() {
        RecyclerView rv_list = getView().findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        rightsGridCategoryAdapter = new RightsGridCategoryAdapter();
        rv_list.setAdapter(rightsGridCategoryAdapter);
        List<GridCategoryDataBean> gridCategoryDataBeans = new ArrayList<>();
        // The unchecked cast relies on init having stored a list of Category under this key.
        for (Category category : (List<Category>) getArguments().getSerializable("categories")) {
            // Only the id, icon, title and link carry over; the tag and subtitle are passed as
            // null.
            gridCategoryDataBeans.add(new GridCategoryDataBean(category.getId(), category.getIcon(), null, category.getTitle(), null, category.getLink()));
        }
        rightsGridCategoryAdapter.setData(gridCategoryDataBeans);
    }

    @Override
    protected void initListener() {
        // As in the rights grid: http links open in the browser, anything else is an ARouter path.
        rightsGridCategoryAdapter.setOnItemClickListener(gridCategoryDataBean -> {
            if (gridCategoryDataBean.getLink().startsWith("http")) {
                BrowserActivity.startBrowserActivity((BaseActivity) getActivity(), gridCategoryDataBean.getLink());
            } else {
                // The callback's onLost runs when no route matches the path; onArrival must be
                // overridden but has nothing to do here.
                ARouter.getInstance().build(gridCategoryDataBean.getLink()).navigation(getActivity(), new NavCallback() {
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
        });
    }

    @Override
    public void onClick(View v) {

    }
}
