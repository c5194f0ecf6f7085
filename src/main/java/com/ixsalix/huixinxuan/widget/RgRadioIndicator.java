/*
 * Builds one unclickable RadioButton for each page of the ViewPager, uses the page index as each
 * button's id, and checks the current page's button; a page-change listener then keeps the check
 * in step with the pager.
 */
package com.ixsalix.huixinxuan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * A page indicator: one radio dot per page of a ViewPager, the current page's checked.
 */
public class RgRadioIndicator extends RadioGroup {

    public RgRadioIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        // Old dots are removed so that a new page count is matched, but every call registers one
        // more listener on the pager.
        removeAllViews();
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            RadioButton dot = new RadioButton(getContext());
            // Because the id equals the page index, check(position) finds that page's dot; the
            // pager must already have an adapter.
            dot.setId(i);
            // The user cannot tick a dot, so only the pager moves the check.
            dot.setClickable(false);
            addView(dot);
        }
        check(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                check(position);
            }
        });
    }
}
