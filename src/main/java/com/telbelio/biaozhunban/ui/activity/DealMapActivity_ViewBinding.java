/*
 * Connects DealMapActivity's annotated fields to the views of its layout and sends clicks on the
 * location and finish buttons to onViewClicked. The constructor looks up each view by id and casts
 * it to the field's type. For the two clickable views it also keeps the view, so unbind can later
 * remove the listener. unbind clears every field and listener, and it can run only once for each
 * binding.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.esri.arcgisruntime.mapping.view.MapView;
import com.telbelio.biaozhunban.R;

public class DealMapActivity_ViewBinding implements Unbinder {
  private DealMapActivity target;

  private View view7f090111;

  private View view7f090112;

  public DealMapActivity_ViewBinding(DealMapActivity target) {
    // When only the activity is given, the lookups start from the window's decor view, so every id
    // must already be in the content view when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  public DealMapActivity_ViewBinding(final DealMapActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is missing or has another
    // type, instead of leaving the field null.
    target.appBarLeft = Utils.findRequiredViewAsType(source, R.id.appBar_left, "field 'appBarLeft'", ImageView.class);
    target.appBarTitle = Utils.findRequiredViewAsType(source, R.id.appBar_title, "field 'appBarTitle'", TextView.class);
    target.appBarTimePickerTime = Utils.findRequiredViewAsType(source, R.id.appBar_timePicker_time, "field 'appBarTimePickerTime'", TextView.class);
    target.appBarTimePicker = Utils.findRequiredViewAsType(source, R.id.appBar_timePicker, "field 'appBarTimePicker'", LinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.appBarBg = Utils.findRequiredViewAsType(source, R.id.appBar_bg, "field 'appBarBg'", RelativeLayout.class);
    target.dealMap = Utils.findRequiredViewAsType(source, R.id.deal_map, "field 'dealMap'", MapView.class);
    view = Utils.findRequiredView(source, R.id.deal_map_location, "field 'dealMapLocation' and method 'onViewClicked'");
    target.dealMapLocation = Utils.castView(view, R.id.deal_map_location, "field 'dealMapLocation'", ImageView.class);
    view7f090111 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap on either button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deal_map_over, "field 'dealMapOver' and method 'onViewClicked'");
    target.dealMapOver = Utils.castView(view, R.id.deal_map_over, "field 'dealMapOver'", Button.class);
    view7f090112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DealMapActivity target = this.target;
    // A second unbind finds target already cleared and throws, so listeners are never detached
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLeft = null;
    target.appBarTitle = null;
    target.appBarTimePickerTime = null;
    target.appBarTimePicker = null;
    target.tvSave = null;
    target.appBarBg = null;
    target.dealMap = null;
    target.dealMapLocation = null;
    target.dealMapOver = null;

    // The kept view references are needed here because the activity fields have just been set to
    // null.
    view7f090111.setOnClickListener(null);
    view7f090111 = null;
    view7f090112.setOnClickListener(null);
    view7f090112 = null;
  }
}
