/*
 * Fills HomeRecItemFragment's view fields from the inflated view and clears them again, in the
 * form of ButterKnife's generated bindings. The constructor builds the base binding, then looks up
 * each id and casts it to the field's type. unbind nulls every field and then runs the base
 * unbind. BaseFragment calls unbind from onDestroyView, so these fields hold views only between
 * onCreateView and that point.
 */
package com.ixsalix.huixinxuan.home.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixsalix.huixinxuan.R;
import com.ixsalix.huixinxuan.base.BaseFragment_ViewBinding;
import com.ixsalix.huixinxuan.widget.RgRadioIndicator;

/**
 * Binds HomeRecItemFragment's view fields in the constructor and clears them in unbind.
 */
public class HomeRecItemFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Kept apart from the base class's target so unbind can reach the subclass fields; it is null
   * after unbind.
   */
  private HomeRecItemFragment target;

  public HomeRecItemFragment_ViewBinding(HomeRecItemFragment target, View source) {
    // The base binding is built first and keeps its own reference to the same target.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the view or the view is not of the
    // given type, and the quoted field name goes into that message.
    target.rec_item_tb_title = Utils.findRequiredViewAsType(source, R.id.rec_item_tb_title, "field 'rec_item_tb_title'", TextView.class);
    target.rec_item_tb_desc = Utils.findRequiredViewAsType(source, R.id.rec_item_tb_desc, "field 'rec_item_tb_desc'", TextView.class);
    target.rec_item_pdd_title = Utils.findRequiredViewAsType(source, R.id.rec_item_pdd_title, "field 'rec_item_pdd_title'", TextView.class);
    target.rec_item_pdd_desc = Utils.findRequiredViewAsType(source, R.id.rec_item_pdd_desc, "field 'rec_item_pdd_desc'", TextView.class);
    target.rec_item_list_vp = Utils.findRequiredViewAsType(source, R.id.rec_item_list_vp, "field 'rec_item_list_vp'", ViewPager.class);
    target.rec_item_vp_con = Utils.findRequiredViewAsType(source, R.id.rec_item_vp_con, "field 'rec_item_vp_con'", LinearLayout.class);
    target.rec_item_vp = Utils.findRequiredViewAsType(source, R.id.rec_item_vp, "field 'rec_item_vp'", ViewPager.class);
    // RgRadioIndicator is the app's own widget, so the layout must declare that class for the cast
    // to pass.
    target.rec_item_rg = Utils.findRequiredViewAsType(source, R.id.rec_item_rg, "field 'rec_item_rg'", RgRadioIndicator.class);
    target.cv_banner = Utils.findRequiredViewAsType(source, R.id.cv_banner, "field 'cv_banner'", CardView.class);
    target.rec_item_banner = Utils.findRequiredViewAsType(source, R.id.rec_item_banner, "field 'rec_item_banner'", FrameLayout.class);
    target.rec_item_tb = Utils.findRequiredViewAsType(source, R.id.rec_item_tb, "field 'rec_item_tb'", LinearLayout.class);
    target.rec_item_pdd = Utils.findRequiredViewAsType(source, R.id.rec_item_pdd, "field 'rec_item_pdd'", LinearLayout.class);
    target.rec_item_refresh = Utils.findRequiredViewAsType(source, R.id.rec_item_refresh, "field 'rec_item_refresh'", SmartRefreshLayout.class);
    target.ll_three_banner = Utils.findRequiredViewAsType(source, R.id.ll_three_banner, "field 'll_three_banner'", LinearLayout.class);
    target.iv_banner_1 = Utils.findRequiredViewAsType(source, R.id.iv_banner_1, "field 'iv_banner_1'", ImageView.class);
    target.iv_banner_2 = Utils.findRequiredViewAsType(source, R.id.iv_banner_2, "field 'iv_banner_2'", ImageView.class);
    target.iv_banner_3 = Utils.findRequiredViewAsType(source, R.id.iv_banner_3, "field 'iv_banner_3'", ImageView.class);
    target.iv_close_banner = Utils.findRequiredViewAsType(source, R.id.iv_close_banner, "field 'iv_close_banner'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeRecItemFragment target = this.target;
    // A second unbind throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed views be collected while the fragment instance itself
    // lives on.
    target.rec_item_tb_title = null;
    target.rec_item_tb_desc = null;
    target.rec_item_pdd_title = null;
    target.rec_item_pdd_desc = null;
    target.rec_item_list_vp = null;
    target.rec_item_vp_con = null;
    target.rec_item_vp = null;
    target.rec_item_rg = null;
    target.cv_banner = null;
    target.rec_item_banner = null;
    target.rec_item_tb = null;
    target.rec_item_pdd = null;
    target.rec_item_refresh = null;
    target.ll_three_banner = null;
    target.iv_banner_1 = null;
    target.iv_banner_2 = null;
    target.iv_banner_3 = null;
    target.iv_close_banner = null;

    // The base unbind runs last and clears its own target; it also throws if that target is
    // already cleared.
    super.unbind();
  }
}
