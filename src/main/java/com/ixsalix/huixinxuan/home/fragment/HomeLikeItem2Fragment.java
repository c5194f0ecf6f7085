/*
 * Shows one product list in a two-column grid. init packs a MaxCategory into the arguments;
 * initData reads it back, sets up the grid and adapter, and requests that type and page;
 * initListener opens a tapped product's link in BrowserActivity. Because BaseFragment runs
 * initData before initListener, the adapter already exists when the click listener is attached.
 */
package com.ixsalix.huixinxuan.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.ixsalix.huixinxuan.R;
import com.ixsalix.huixinxuan.activity.BrowserActivity;
import com.ixsalix.huixinxuan.base.BaseActivity;
import com.ixsalix.huixinxuan.base.BaseFragment;
import com.ixsalix.huixinxuan.home.adapter.Product2Adapter;
import com.ixsalix.huixinxuan.home.bean.MaxCategory;
import com.ixsalix.huixinxuan.home.bean.Product;
import com.ixsalix.huixinxuan.net.api.home.ProductDataApi;
import com.ixsalix.huixinxuan.net.bean.HttpData;
import com.ixsalix.huixinxuan.utils.XToastUtils;

import java.util.List;

/**
 * The products of one platform list in two columns; a tap opens the product's link.
 */
public class HomeLikeItem2Fragment extends BaseFragment {
    private Product2Adapter product2Adapter;

    /**
     * Passing the category through arguments lets the fragment be recreated from its Bundle; the
     * key "category" must match the one initData reads.
     */
    public static HomeLikeItem2Fragment init(MaxCategory category) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("category", category);
        HomeLikeItem2Fragment fragment = new HomeLikeItem2Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initData() {
        MaxCategory category = (MaxCategory) getArguments().getSerializable("category");
        // getView is not null here because initData runs from onViewCreated.
        RecyclerView rv_list = getView().findViewById(R.id.rv_list);
        GridLayoutManager glm = new GridLayoutManager(getActivity(), 2);
        rv_list.setLayoutManager(glm);
        product2Adapter = new Product2Adapter(getActivity(), glm, null);
        rv_list.setAdapter(product2Adapter);
        // The request is bound to this fragment through EasyHttp.get(this), and its type and page
        // come from the category; for example, MaxCategory("tb", 1) asks for type "tb", page 1.
        EasyHttp.get(this).api(new ProductDataApi().setType(category.getType()).setPage(category.getPage())).request(new OnHttpListener<HttpData<List<Product>>>() {
            @Override
            public void onSucceed(HttpData<List<Product>> result) {
                // The grid stays empty until the reply arrives and fills the adapter.
                product2Adapter.setProductList(result.getData());
            }

            @Override
            public void onFail(Exception e) {
                // On failure only a toast with the message is shown, and the grid stays empty.
                XToastUtils.toast(e.getMessage());
            }
        });
    }

    @Override
    protected void initListener() {
        // The cast holds when the host is a BaseActivity, as MainActivity is.
        product2Adapter.setOnGoodsClickListener(product -> BrowserActivity.startBrowserActivity((BaseActivity) getActivity(), product.getLink()));
    }

    @Override
    public void onClick(View v) {

    }
}
