/*
 * Binds ChangeDetailActivity's nickname and phone-change views to its fields and sends taps on the
 * send-code and confirm views to its onViewClicked method. The constructor fills every field, so
 * it must run after the activity's layout is set. unbind reverses it by clearing the fields and
 * detaching both click listeners. The binding holds the activity until unbind runs, and a second
 * unbind throws.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbelio.biaozhunban.R;

public class ChangeDetailActivity_ViewBinding implements Unbinder {
  private ChangeDetailActivity target;

  private View viewTvSendcode;

  private View viewBtnSure;

  /**
   * Uses the window's decor view as the search root, so the views must already be part of the
   * activity's content.
   */
  public ChangeDetailActivity_ViewBinding(ChangeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeDetailActivity_ViewBinding(final ChangeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ll_nickname = Utils.findRequiredViewAsType(source, R.id.ll_nickname, "field 'll_nickname'", LinearLayout.class);
    target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    target.et_current_phone = Utils.findRequiredViewAsType(source, R.id.et_current_phone, "field 'et_current_phone'", EditText.class);
    target.et_new_phone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'et_new_phone'", EditText.class);
    // The description names both the field and the click method, so an error for a missing view
    // reports both. castView then checks the type apart from the lookup.
    view = Utils.findRequiredView(source, R.id.tv_sendcode, "field 'tv_sendcode' and method 'onViewClicked'");
    target.tv_sendcode = Utils.castView(view, R.id.tv_sendcode, "field 'tv_sendcode'", TextView.class);
    // The view is kept here so unbind can still remove its listener after the activity's own field
    // is set to null.
    viewTvSendcode = view;
    // Debouncing suppresses rapid repeated taps. Both clickable views call the same onViewClicked,
    // which receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_captcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'et_captcha'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onViewClicked'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", TextView.class);
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_nickname = null;
    target.ll_phone = null;
    target.et_nickname = null;
    target.et_current_phone = null;
    target.et_new_phone = null;
    target.tv_sendcode = null;
    target.et_captcha = null;
    target.btn_sure = null;

    // Listeners are detached through the saved views because the activity's fields were just
    // cleared above.
    viewTvSendcode.setOnClickListener(null);
    viewTvSendcode = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
  }
}
