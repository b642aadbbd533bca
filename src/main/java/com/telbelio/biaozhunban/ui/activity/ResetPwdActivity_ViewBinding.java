/*
 * Connects ResetPwdActivity's five @BindView fields to views in its layout. Taps on the back
 * arrow, the submit button and the three clear buttons go to onViewClicked. Each required view is
 * found by id under the root, cast to the field's type and assigned. Clicked views are also held
 * in view7f… fields so unbind can detach their listeners. unbind clears all of this once and
 * throws if called again.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbelio.biaozhunban.R;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null here means the bindings are already
   * released.
   */
  private ResetPwdActivity target;

  private View view7f080003;

  private View view7f080261;

  private View view7f080265;

  private View view7f080269;

  private View view7f080263;

  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    // The decor view is the root, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.appBar_left, "field 'appBar_left' and method 'onViewClicked'");
    target.appBar_left = Utils.castView(view, R.id.appBar_left, "field 'appBar_left'", ImageView.class);
    view7f080003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit texts get no listener; the activity reads their text when the user submits.
    target.et_newpwd = Utils.findRequiredViewAsType(source, R.id.reset_pwd_new, "field 'et_newpwd'", EditText.class);
    target.et_oldpwd = Utils.findRequiredViewAsType(source, R.id.reset_pwd_old, "field 'et_oldpwd'", EditText.class);
    target.et_surepwd = Utils.findRequiredViewAsType(source, R.id.reset_pwd_sure, "field 'et_surepwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reset_sure, "field 'reset_sure' and method 'onViewClicked'");
    target.reset_sure = Utils.castView(view, R.id.reset_sure, "field 'reset_sure'", TextView.class);
    view7f080261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The clear buttons have no field in the activity, so only a listener is set, and the view is
    // kept just for unbind.
    view = Utils.findRequiredView(source, R.id.reset_pwd_old_clear, "method 'onViewClicked'");
    view7f080265 = view;
    // Like the other listeners, it forwards to onViewClicked, which matches this view by
    // reset_pwd_old_clear.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_pwd_new_clear, "method 'onViewClicked'");
    view7f080269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_pwd_sure_clear, "method 'onViewClicked'");
    view7f080263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Taking target and then setting it to null makes a second unbind throw at the check.
    ResetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar_left = null;
    target.et_newpwd = null;
    target.et_oldpwd = null;
    target.et_surepwd = null;
    target.reset_sure = null;

    // The clear-button views cannot be reached through the activity, so these saved references are
    // the only way to detach their listeners.
    view7f080003.setOnClickListener(null);
    view7f080003 = null;
    view7f080261.setOnClickListener(null);
    view7f080261 = null;
    view7f080265.setOnClickListener(null);
    view7f080265 = null;
    view7f080269.setOnClickListener(null);
    view7f080269 = null;
    view7f080263.setOnClickListener(null);
    view7f080263 = null;
  }
}
