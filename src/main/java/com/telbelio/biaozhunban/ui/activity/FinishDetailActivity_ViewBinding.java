/*
 * Links FinishDetailActivity's annotated view fields and its save click to views found under a
 * root view, and undoes that linking in unbind. ButterKnife.bind creates it once the layout is
 * set, and the one-argument constructor searches the window's decor view. Every lookup is
 * required, so a layout that lacks an id, or holds a view of the wrong type, fails at bind time
 * with a message naming the field. The tv_save view is also kept in a field so that unbind can
 * detach its click listener.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.esri.arcgisruntime.mapping.view.MapView;
import com.telbelio.biaozhunban.R;

public class FinishDetailActivity_ViewBinding implements Unbinder {
  private FinishDetailActivity target;

  /**
   * Holds the tv_save view so unbind can remove the listener attached in the constructor.
   */
  private View view2131297453;

  public FinishDetailActivity_ViewBinding(FinishDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FinishDetailActivity_ViewBinding(final FinishDetailActivity target, View source) {
    this.target = target;

    View view;
    target.appBarLeft = Utils.findRequiredViewAsType(source, R.id.appBar_left, "field 'appBarLeft'", ImageView.class);
    target.appBarTitle = Utils.findRequiredViewAsType(source, R.id.appBar_title, "field 'appBarTitle'", TextView.class);
    target.appBarTimePickerTime = Utils.findRequiredViewAsType(source, R.id.appBar_timePicker_time, "field 'appBarTimePickerTime'", TextView.class);
    target.appBarTimePicker = Utils.findRequiredViewAsType(source, R.id.appBar_timePicker, "field 'appBarTimePicker'", LinearLayout.class);
    // The view is looked up first and then cast separately, because the same instance also needs a
    // listener and has to be stored.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131297453 = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click has been
    // handled, so a quick double tap opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appBarBg = Utils.findRequiredViewAsType(source, R.id.appBar_bg, "field 'appBarBg'", RelativeLayout.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.task_completed_xh = Utils.findRequiredViewAsType(source, R.id.task_completed_xh, "field 'task_completed_xh'", TextView.class);
    target.ll_xh = Utils.findRequiredViewAsType(source, R.id.ll_xh, "field 'll_xh'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FinishDetailActivity target = this.target;
    // A second unbind throws, and target is cleared before the fields so this check catches any
    // later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLeft = null;
    target.appBarTitle = null;
    target.appBarTimePickerTime = null;
    target.appBarTimePicker = null;
    target.tvSave = null;
    target.appBarBg = null;
    target.tvPeople = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tv = null;
    target.recyclerView = null;
    target.tvTime = null;
    target.mapView = null;
    target.task_completed_xh = null;
    target.ll_xh = null;

    // Detaching the listener drops its reference to the activity.
    view2131297453.setOnClickListener(null);
    view2131297453 = null;
  }
}
