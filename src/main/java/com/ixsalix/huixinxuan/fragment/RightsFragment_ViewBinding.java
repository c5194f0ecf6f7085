/*
 * Binds the ten view fields that RightsFragment declares with @BindView to the views under the
 * given root, and clears them again on unbind. The base binding runs first in the constructor and
 * last in unbind. Each lookup throws if its id is absent or the view has another type, so the
 * inflated layout must contain all ten.
 */
package com.ixsalix.huixinxuan.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixsalix.huixinxuan.R;
import com.ixsalix.huixinxuan.base.BaseFragment_ViewBinding;

public class RightsFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Fragment being bound. It becomes null after unbind, so a repeated unbind throws the
   * IllegalStateException below.
   */
  private RightsFragment target;

  public RightsFragment_ViewBinding(RightsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.iv_t = Utils.findRequiredViewAsType(source, R.id.iv_t, "field 'iv_t'", ImageView.class);
    target.ll_top_logo = Utils.findRequiredViewAsType(source, R.id.ll_top_logo, "field 'll_top_logo'", LinearLayout.class);
    target.cl_search = Utils.findRequiredViewAsType(source, R.id.cl_search, "field 'cl_search'", ConstraintLayout.class);
    target.fl_top = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'fl_top'", FrameLayout.class);
    target.srl_vip = Utils.findRequiredViewAsType(source, R.id.srl_vip, "field 'srl_vip'", SmartRefreshLayout.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.rv_middle_grid = Utils.findRequiredViewAsType(source, R.id.rv_middle_grid, "field 'rv_middle_grid'", RecyclerView.class);
    target.rv_left = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rv_left'", RecyclerView.class);
    target.rv_right = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rv_right'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RightsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's hold on the view tree. After this point the
    // fragment's code finds null in each of them.
    target.iv_t = null;
    target.ll_top_logo = null;
    target.cl_search = null;
    target.fl_top = null;
    target.srl_vip = null;
    target.coordinator = null;
    target.appbar = null;
    target.rv_middle_grid = null;
    target.rv_left = null;
    target.rv_right = null;

    // The base class clears its own bindings only after this class's fields are released.
    super.unbind();
  }
}
