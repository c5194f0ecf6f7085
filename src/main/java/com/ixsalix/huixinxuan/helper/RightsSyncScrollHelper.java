/*
 * Moves the fragment's search bar and logo bar as an AppBarLayout collapses. The constructor turns
 * fixed dp sizes into pixels using the fragment's activity. It also keeps the fragment's cl_search
 * and ll_top_logo views, so those views must already be bound when it runs. initLayout gives the
 * logo bar a 40dp top margin. syncListScroll registers a listener that slides the search bar up
 * with the scroll, but never above that same 40dp line.
 */
package com.ixsalix.huixinxuan.helper;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.ixsalix.huixinxuan.fragment.RightsFragment;
import com.ixsalix.huixinxuan.utils.DensityUtil;

public class RightsSyncScrollHelper {
    private final float toolbarHeight;

    private int statusBarHeight;

    private ConstraintLayout searchBarLayout;
    private int toolBarTopMargin;
    private int top50Margin;

    private LinearLayout toolBarLayout;
    private int screenWidth;
    private RightsFragment fragment;


    private int topHeight;

    /**
     * ScrollView滚动时相应处理
     * @param rightFragment 所在的Fragment
     */
    public RightsSyncScrollHelper(RightsFragment rightFragment) {

        FragmentActivity activity = rightFragment.getActivity();
        statusBarHeight = DensityUtil.dip2px(activity,80);
        toolbarHeight = DensityUtil.dip2px(activity,30);
        toolBarTopMargin = DensityUtil.dip2px(activity,40);
        top50Margin = DensityUtil.dip2px(activity,50);
        screenWidth = rightFragment.getScreenWidth();
        fragment = rightFragment;
        searchBarLayout = rightFragment.cl_search;
        toolBarLayout = rightFragment.ll_top_logo;
        
        topHeight = DensityUtil.dip2px(activity, 122);
    }


    /*初始化各种布局*/

    public final void initLayout() {

        ViewGroup.LayoutParams layoutParams1 = toolBarLayout.getLayoutParams();
        if (layoutParams1 != null) {
            // The cast requires the logo bar's parent to be a ConstraintLayout; the other three
            // margins are reset to zero.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) layoutParams1;
            layoutParams.setMargins(0, toolBarTopMargin, 0, 0); // substitute parameters for left, top, right, bottom
            toolBarLayout.setLayoutParams(layoutParams);
        }

    }
    /*初始化各种滚动事件*/

    public final void syncListScroll(AppBarLayout appBarLayout) {
        // Each call registers another listener, so calling it twice on one bar sets the search
        // bar's position twice per offset change.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is zero when the bar is fully expanded and negative while it
                // collapses, so the bar starts 80dp down and rises with the scroll.
                float search_top = statusBarHeight + verticalOffset;
                // Example at 3px per dp: 80dp is 240px and 40dp is 120px. An offset of -60 gives
                // 180, while -200 gives 40 and is clamped to 120, so the bar stops 40dp from the
                // top.
                searchBarLayout.setTranslationY(search_top > toolBarTopMargin ? search_top : toolBarTopMargin);
            }
        });
    }
}
