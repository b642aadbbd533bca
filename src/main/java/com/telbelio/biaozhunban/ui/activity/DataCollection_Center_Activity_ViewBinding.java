/*
 * Fills DataCollection_Center_Activity's three view fields from the inflated layout by id, and
 * nulls them again in unbind, which may be called only once.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telbelio.biaozhunban.R;

public class DataCollection_Center_Activity_ViewBinding implements Unbinder {
  private DataCollection_Center_Activity target;

  @UiThread
  public DataCollection_Center_Activity_ViewBinding(DataCollection_Center_Activity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataCollection_Center_Activity_ViewBinding(DataCollection_Center_Activity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the named type, quoting the
    // field text in the message.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataCollection_Center_Activity target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
