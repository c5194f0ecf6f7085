/*
 * Finds PolicyDialog's five text views by id in the source view and assigns them to the dialog's
 * fields. unbind nulls those fields and drops the target, so a second call to unbind throws.
 */
package com.ixsalix.huixinxuan.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixsalix.huixinxuan.R;

/**
 * Binds PolicyDialog's text views to its layout, and clears them again in unbind.
 */
public class PolicyDialog_ViewBinding implements Unbinder {
  private PolicyDialog target;

  public PolicyDialog_ViewBinding(PolicyDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is of another type; the quoted
    // field name goes into that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSecondTitle = Utils.findRequiredViewAsType(source, R.id.tv_second_title, "field 'tvSecondTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the check above instead
    // of nulling the fields again.
    this.target = null;

    target.tvTitle = null;
    target.tvSecondTitle = null;
    target.tvContent = null;
    target.tvExit = null;
    target.tvAgree = null;
  }
}
