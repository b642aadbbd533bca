/*
 * Connects XieyiActivity's annotated views for ButterKnife. The constructor looks up appBar_left
 * and bt_off in the given root view, stores them in the activity's fields, and sends their clicks
 * to onViewClicked through DebouncingOnClickListener. It keeps the two click views so that unbind
 * can detach their listeners and null every field. unbind may run only once.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbelio.biaozhunban.R;

public class XieyiActivity_ViewBinding implements Unbinder {
  private XieyiActivity target;

  private View appBarLeftClickView;

  private View btOffClickView;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run or the
   * required views will not be found.
   */
  public XieyiActivity_ViewBinding(XieyiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XieyiActivity_ViewBinding(final XieyiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the given description, when the id is absent from source.
    // castView does the same when the view is not the expected class.
    view = Utils.findRequiredView(source, R.id.appBar_left, "field 'appBar_left' and method 'onViewClicked'");
    target.appBar_left = Utils.castView(view, R.id.appBar_left, "field 'appBar_left'", ImageView.class);
    appBarLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_off, "field 'btOff' and method 'onViewClicked'");
    target.btOff = Utils.castView(view, R.id.bt_off, "field 'btOff'", Button.class);
    btOffClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XieyiActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar_left = null;
    target.btOff = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous click handlers.
    appBarLeftClickView.setOnClickListener(null);
    appBarLeftClickView = null;
    btOffClickView.setOnClickListener(null);
    btOffClickView = null;
  }
}
