/*
 * Looks up each of CheckWorkActivity's app bar views and its list by id under a root view, assigns
 * them to the activity's fields, and clears them again in unbind. A lookup throws if a view is
 * missing or has a different type. A second unbind throws because the target is already cleared.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbelio.biaozhunban.R;

public class CheckWorkActivity_ViewBinding implements Unbinder {
  private CheckWorkActivity target;

  public CheckWorkActivity_ViewBinding(CheckWorkActivity target) {
    // The one-argument form searches the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CheckWorkActivity_ViewBinding(CheckWorkActivity target, View source) {
    this.target = target;

    target.appBarLeft = Utils.findRequiredViewAsType(source, R.id.appBar_left, "field 'appBarLeft'", ImageView.class);
    target.appBarTitle = Utils.findRequiredViewAsType(source, R.id.appBar_title, "field 'appBarTitle'", TextView.class);
    target.appBarTimePickerTime = Utils.findRequiredViewAsType(source, R.id.appBar_timePicker_time, "field 'appBarTimePickerTime'", TextView.class);
    target.appBarTimePicker = Utils.findRequiredViewAsType(source, R.id.appBar_timePicker, "field 'appBarTimePicker'", LinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.appBarBg = Utils.findRequiredViewAsType(source, R.id.appBar_bg, "field 'appBarBg'", RelativeLayout.class);
    // The list is bound with no adapter; the activity sets one when task data arrives.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CheckWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first lets the null check above catch any later repeat call.
    this.target = null;

    target.appBarLeft = null;
    target.appBarTitle = null;
    target.appBarTimePickerTime = null;
    target.appBarTimePicker = null;
    target.tvSave = null;
    target.appBarBg = null;
    target.recyclerView = null;
  }
}
