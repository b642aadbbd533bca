/*
 * Connects LoginActivity to its layout. It looks up each view by id in the given root, writes the
 * five view fields on the target, and attaches click listeners that forward to onViewClicked or
 * onClick. The views that get listeners are also kept in its own fields, so unbind can detach
 * those listeners and clear every reference. After that the instance refuses a second unbind.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbelio.biaozhunban.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the listeners; tv_register, tv_weixin and tv_qq have no field
   * on the target and are held only here.
   */
  private View loginSureView;

  private View tvYinsiView;

  private View tvXieyiView;

  private View tvRegisterView;

  private View tvWeixinView;

  private View tvQqView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as root, so the activity's content view must already be set;
    // that is why ButterKnife.bind in onCreate follows setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent or the view has another type; the description string names the
    // field so that failure is readable.
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'userPhone'", EditText.class);
    target.userPsw = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'userPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_sure, "field 'login_sure' and method 'onViewClicked'");
    target.login_sure = Utils.castView(view, R.id.login_sure, "field 'login_sure'", LinearLayout.class);
    loginSureView = view;
    // The debouncing listener ignores rapid repeated clicks, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "field 'tvYinsi' and method 'onClick'");
    target.tvYinsi = Utils.castView(view, R.id.tv_yinsi, "field 'tvYinsi'", TextView.class);
    tvYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onClick'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three ids need only a listener, so the view is looked up without a cast or a target
    // field.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weixin, "method 'onClick'");
    tvWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onClick'");
    tvQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPhone = null;
    target.userPsw = null;
    target.login_sure = null;
    target.tvYinsi = null;
    target.tvXieyi = null;

    // Detaching the listeners stops clicks from reaching a target whose fields are now null.
    loginSureView.setOnClickListener(null);
    loginSureView = null;
    tvYinsiView.setOnClickListener(null);
    tvYinsiView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvWeixinView.setOnClickListener(null);
    tvWeixinView = null;
    tvQqView.setOnClickListener(null);
    tvQqView = null;
  }
}
