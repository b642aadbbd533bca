/*
 * Finds each of DataCollectionDetails' views by id under a root view, checks its type, and stores
 * it in the matching activity field, including the ArcGIS map view and both lists. unbind sets
 * them all back to null. A missing view or a wrong type throws during construction with the field
 * named in the message, so binding fails before the activity touches any view. After unbind the
 * binding holds no reference to the activity, and a second unbind throws.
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

import com.esri.arcgisruntime.mapping.view.MapView;
import com.telbelio.biaozhunban.R;

public class DataCollectionDetails_ViewBinding implements Unbinder {
  private DataCollectionDetails target;

  public DataCollectionDetails_ViewBinding(DataCollectionDetails target) {
    // With the decor view as root, the lookup only works once the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public DataCollectionDetails_ViewBinding(DataCollectionDetails target, View source) {
    this.target = target;

    // The app bar views are required like the content views, so the layout must include the app
    // bar ids too.
    target.appBarLeft = Utils.findRequiredViewAsType(source, R.id.appBar_left, "field 'appBarLeft'", ImageView.class);
    target.appBarTitle = Utils.findRequiredViewAsType(source, R.id.appBar_title, "field 'appBarTitle'", TextView.class);
    target.appBarTimePickerTime = Utils.findRequiredViewAsType(source, R.id.appBar_timePicker_time, "field 'appBarTimePickerTime'", TextView.class);
    target.appBarTimePicker = Utils.findRequiredViewAsType(source, R.id.appBar_timePicker, "field 'appBarTimePicker'", LinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.appBarBg = Utils.findRequiredViewAsType(source, R.id.appBar_bg, "field 'appBarBg'", RelativeLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvCase = Utils.findRequiredViewAsType(source, R.id.tv_case, "field 'tvCase'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvTimeDate = Utils.findRequiredViewAsType(source, R.id.tv_timeDate, "field 'tvTimeDate'", TextView.class);
    // The map view is bound like any other view; this binding does not start, pause or dispose the
    // map.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView_clxq = Utils.findRequiredViewAsType(source, R.id.recyclerView_clxq, "field 'recyclerView_clxq'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DataCollectionDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes the null check above reject any repeat call.
    this.target = null;

    target.appBarLeft = null;
    target.appBarTitle = null;
    target.appBarTimePickerTime = null;
    target.appBarTimePicker = null;
    target.tvSave = null;
    target.appBarBg = null;
    target.tvNumber = null;
    target.tvCase = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvAddress = null;
    target.tvLocation = null;
    target.tvTimeDate = null;
    target.mapView = null;
    target.recyclerView = null;
    target.recyclerView_clxq = null;
  }
}
