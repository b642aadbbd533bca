/*
 * Wires RegisterActivity's layout views into its fields and sends taps on six of them to its
 * onViewClicked. The constructor finds each view by id under the given root, casts it to the
 * field's type and stores it on the activity. Clickable views also get a debouncing listener and
 * are kept in a view7f… field so that unbind can remove the listener later. unbind may run only
 * once: it clears the activity's fields and detaches every listener, and a second call throws.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbelio.biaozhunban.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private RegisterActivity target;

  /**
   * Each of these View fields holds one clicked view, so unbind can still remove its listener
   * after the activity's own field has been cleared.
   */
  private View view7f0802b6;

  private View view7f080268;

  private View view7f080165;

  private View view7f0801ac;

  private View view7f080259;

  private View view7f08029a;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run;
   * otherwise the required lookups below throw.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields use findRequiredViewAsType, which throws if the id is missing or the view has
    // another class. The string names the field in that error.
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'userPhone'", EditText.class);
    target.userIdentify = Utils.findRequiredViewAsType(source, R.id.et_register_captcha, "field 'userIdentify'", EditText.class);
    target.userPsw = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'userPsw'", EditText.class);
    // A view that is both a field and a click target is looked up once, then cast for the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.registe_xieyi_check, "field 'mCheck' and method 'onViewClicked'");
    target.mCheck = Utils.castView(view, R.id.registe_xieyi_check, "field 'mCheck'", ImageView.class);
    view7f0802b6 = view;
    // The debouncing listener ignores taps that come in quick succession, so a double tap on send
    // or submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method, and the activity tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_captcha, "field 'send_captcha' and method 'onViewClicked'");
    target.send_captcha = Utils.castView(view, R.id.send_captcha, "field 'send_captcha'", TextView.class);
    view7f080268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clearPhone, "field 'iv_clearPhone' and method 'onViewClicked'");
    target.iv_clearPhone = Utils.castView(view, R.id.iv_clearPhone, "field 'iv_clearPhone'", ImageView.class);
    view7f080165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio group and the switch are bound without click listeners here.
    target.register_rgp = Utils.findRequiredViewAsType(source, R.id.register_rgp, "field 'register_rgp'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.register_sure, "field 'register_sure' and method 'onViewClicked'");
    target.register_sure = Utils.castView(view, R.id.register_sure, "field 'register_sure'", LinearLayout.class);
    view7f0801ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_xieyi, "field 'register_xieyi' and method 'onViewClicked'");
    target.register_xieyi = Utils.castView(view, R.id.register_xieyi, "field 'register_xieyi'", TextView.class);
    view7f080259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pwdVisiable = Utils.findRequiredViewAsType(source, R.id.cb_password_visiable, "field 'pwdVisiable'", Switch.class);
    view = Utils.findRequiredView(source, R.id.tv_role_description, "field 'tv_role_description' and method 'onViewClicked'");
    target.tv_role_description = Utils.castView(view, R.id.tv_role_description, "field 'tv_role_description'", TextView.class);
    view7f08029a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears target first, so a second call fails the null check instead of touching
    // released views.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references after unbind.
    target.userPhone = null;
    target.userIdentify = null;
    target.userPsw = null;
    target.mCheck = null;
    target.send_captcha = null;
    target.iv_clearPhone = null;
    target.register_rgp = null;
    target.register_sure = null;
    target.register_xieyi = null;
    target.pwdVisiable = null;
    target.tv_role_description = null;

    // Listener removal goes through the kept view fields, not the activity fields cleared above,
    // so this order works.
    view7f0802b6.setOnClickListener(null);
    view7f0802b6 = null;
    view7f080268.setOnClickListener(null);
    view7f080268 = null;
    view7f080165.setOnClickListener(null);
    view7f080165 = null;
    view7f0801ac.setOnClickListener(null);
    view7f0801ac = null;
    view7f080259.setOnClickListener(null);
    view7f080259 = null;
    view7f08029a.setOnClickListener(null);
    view7f08029a = null;
  }
}
