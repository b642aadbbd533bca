/*
 * Fills DataCollection_Main_Activity's view fields by id and attaches debounced click listeners to
 * the submit and save views, both forwarding to onViewClicked. On unbind it nulls every field and
 * detaches those listeners. The two clickable views are kept in fields of their own, because the
 * activity's fields are cleared before the listeners are removed.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbelio.biaozhunban.R;

public class DataCollection_Main_Activity_ViewBinding implements Unbinder {
  private DataCollection_Main_Activity target;

  private View baojingSureView;

  private View tvSaveView;

  @UiThread
  public DataCollection_Main_Activity_ViewBinding(DataCollection_Main_Activity target) {
    // Looks up views under the window's decor view, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataCollection_Main_Activity_ViewBinding(final DataCollection_Main_Activity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.appBarLeft = Utils.findRequiredViewAsType(source, R.id.appBar_left, "field 'appBarLeft'", ImageView.class);
    target.appBarTitle = Utils.findRequiredViewAsType(source, R.id.appBar_title, "field 'appBarTitle'", TextView.class);
    target.appBarTimePickerTime = Utils.findRequiredViewAsType(source, R.id.appBar_timePicker_time, "field 'appBarTimePickerTime'", TextView.class);
    target.appBarTimePicker = Utils.findRequiredViewAsType(source, R.id.appBar_timePicker, "field 'appBarTimePicker'", LinearLayout.class);
    target.appBarBg = Utils.findRequiredViewAsType(source, R.id.appBar_bg, "field 'appBarBg'", RelativeLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.baojing_content, "field 'etContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.baojing_rv, "field 'recyclerView'", RecyclerView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.baojing_location, "field 'tvAddress'", TextView.class);
    target.baojing_y = Utils.findRequiredViewAsType(source, R.id.baojing_y, "field 'baojing_y'", TextView.class);
    target.baojing_x = Utils.findRequiredViewAsType(source, R.id.baojing_x, "field 'baojing_x'", TextView.class);
    // The clickable views are found and cast in two steps because the same view both fills a field
    // and receives a listener; the description names both uses, so a missing view reports each
    // one.
    view = Utils.findRequiredView(source, R.id.baojing_sure, "field 'baojing_sure' and method 'onViewClicked'");
    target.baojing_sure = Utils.castView(view, R.id.baojing_sure, "field 'baojing_sure'", TextView.class);
    baojingSureView = view;
    // The debouncing listener ignores a second tap that arrives before its re-enable step runs on
    // the main thread, so a quick double tap on submit does not post the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.baojing_title, "field 'etTitle'", EditText.class);
    target.baojing_words = Utils.findRequiredViewAsType(source, R.id.baojing_words, "field 'baojing_words'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataCollection_Main_Activity target = this.target;
    // Unbinding twice throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLeft = null;
    target.appBarTitle = null;
    target.appBarTimePickerTime = null;
    target.appBarTimePicker = null;
    target.appBarBg = null;
    target.etContent = null;
    target.recyclerView = null;
    target.tvAddress = null;
    target.baojing_y = null;
    target.baojing_x = null;
    target.baojing_sure = null;
    target.tvSave = null;
    target.etTitle = null;
    target.baojing_words = null;

    // Removing the listeners drops their hold on the activity, which each anonymous listener
    // captures as target.
    baojingSureView.setOnClickListener(null);
    baojingSureView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
