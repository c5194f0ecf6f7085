/*
 * Binds each view field of MineFragment to its view in the inflated layout, and later releases
 * those references. The constructor first lets BaseFragment_ViewBinding bind the base-class
 * fields. It then looks up each id under source and stores the view, cast to the declared type, in
 * the matching field of the fragment. unbind works in the reverse order: it nulls this class's
 * fields and then hands over to the base unbind. The binding holds the fragment in target from
 * construction until the single allowed call to unbind.
 */
package com.ixsalix.huixinxuan.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.ixsalix.huixinxuan.R;
import com.ixsalix.huixinxuan.base.BaseFragment_ViewBinding;
import com.ixsalix.huixinxuan.widget.AutoNewLineLayout;
import com.ixsalix.huixinxuan.widget.CustomViewPager;
import com.ixsalix.huixinxuan.widget.RgRadioIndicator;

public class MineFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Fragment whose fields this binding fills. unbind sets it to null, and that is how a second
   * unbind is detected.
   */
  private MineFragment target;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException if the id is missing under source or
    // if the view is not of the given class. The quoted text names the field in that message. So
    // every one of these views must exist in the layout this fragment inflates, with the declared
    // type.
    target.mine_avatar = Utils.findRequiredViewAsType(source, R.id.mine_avatar, "field 'mine_avatar'", ImageView.class);
    target.mine_mobile = Utils.findRequiredViewAsType(source, R.id.mine_mobile, "field 'mine_mobile'", TextView.class);
    target.mine_status = Utils.findRequiredViewAsType(source, R.id.mine_status, "field 'mine_status'", ImageView.class);
    target.mine_open = Utils.findRequiredViewAsType(source, R.id.mine_open, "field 'mine_open'", LinearLayout.class);
    target.mine_vip_con = Utils.findRequiredViewAsType(source, R.id.mine_vip_con, "field 'mine_vip_con'", RelativeLayout.class);
    target.ll_red_wallet = Utils.findRequiredViewAsType(source, R.id.ll_red_wallet, "field 'll_red_wallet'", LinearLayout.class);
    target.tv_red_wallet = Utils.findRequiredViewAsType(source, R.id.tv_red_wallet, "field 'tv_red_wallet'", TextView.class);
    target.ll_back_wallet = Utils.findRequiredViewAsType(source, R.id.ll_back_wallet, "field 'll_back_wallet'", LinearLayout.class);
    target.tv_back_wallet = Utils.findRequiredViewAsType(source, R.id.tv_back_wallet, "field 'tv_back_wallet'", TextView.class);
    target.ll_wait_back = Utils.findRequiredViewAsType(source, R.id.ll_wait_back, "field 'll_wait_back'", LinearLayout.class);
    target.tv_wait_back = Utils.findRequiredViewAsType(source, R.id.tv_wait_back, "field 'tv_wait_back'", TextView.class);
    target.ll_coin = Utils.findRequiredViewAsType(source, R.id.ll_coin, "field 'll_coin'", LinearLayout.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.ll_wallet_more = Utils.findRequiredViewAsType(source, R.id.ll_wallet_more, "field 'll_wallet_more'", LinearLayout.class);
    target.cv_banner = Utils.findRequiredViewAsType(source, R.id.cv_banner, "field 'cv_banner'", CardView.class);
    target.mine_banner = Utils.findRequiredViewAsType(source, R.id.mine_banner, "field 'mine_banner'", Banner.class);
    target.mine_tool_con = Utils.findRequiredViewAsType(source, R.id.mine_tool_con, "field 'mine_tool_con'", LinearLayout.class);
    target.mine_tool = Utils.findRequiredViewAsType(source, R.id.mine_tool, "field 'mine_tool'", AutoNewLineLayout.class);
    target.mine_kill_con = Utils.findRequiredViewAsType(source, R.id.mine_kill_con, "field 'mine_kill_con'", LinearLayout.class);
    target.mine_kill_vp = Utils.findRequiredViewAsType(source, R.id.mine_kill_vp, "field 'mine_kill_vp'", CustomViewPager.class);
    target.mine_kill_indicator = Utils.findRequiredViewAsType(source, R.id.mine_kill_indicator, "field 'mine_kill_indicator'", RgRadioIndicator.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Calling unbind a second time fails here, because the first call set target to null on the
    // next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the view tree be collected while the fragment instance
    // lives on. Code that reads these fields after unbind gets null.
    target.mine_avatar = null;
    target.mine_mobile = null;
    target.mine_status = null;
    target.mine_open = null;
    target.mine_vip_con = null;
    target.ll_red_wallet = null;
    target.tv_red_wallet = null;
    target.ll_back_wallet = null;
    target.tv_back_wallet = null;
    target.ll_wait_back = null;
    target.tv_wait_back = null;
    target.ll_coin = null;
    target.tv_coin = null;
    target.ll_wallet_more = null;
    target.cv_banner = null;
    target.mine_banner = null;
    target.mine_tool_con = null;
    target.mine_tool = null;
    target.mine_kill_con = null;
    target.mine_kill_vp = null;
    target.mine_kill_indicator = null;
    target.srl_refresh = null;

    // The base unbind runs last, after this class's own fields are cleared, which mirrors the
    // constructor calling super first.
    super.unbind();
  }
}
