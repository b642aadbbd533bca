/*
 * Connects XieyiYinsiActivity's two text views for ButterKnife. The constructor finds xieyi and
 * yinsi in the root view, stores them in the activity's fields, and sends their clicks to onClick
 * through DebouncingOnClickListener. It keeps both click views so that unbind can remove the
 * listeners and null the fields. unbind may run only once.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbelio.biaozhunban.R;

public class XieyiYinsiActivity_ViewBinding implements Unbinder {
  private XieyiYinsiActivity target;

  private View xieyiClickView;

  private View yinsiClickView;

  /**
   * Takes the decor view as the root, so it only works after setContentView has inflated
   * activity_xieyiyinsi.
   */
  public XieyiYinsiActivity_ViewBinding(XieyiYinsiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XieyiYinsiActivity_ViewBinding(final XieyiYinsiActivity target, View source) {
    this.target = target;

    View view;
    // Throws, quoting the description, if the id is missing or the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onClick'");
    target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", TextView.class);
    xieyiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsi, "field 'yinsi' and method 'onClick'");
    target.yinsi = Utils.castView(view, R.id.yinsi, "field 'yinsi'", TextView.class);
    yinsiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XieyiYinsiActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xieyi = null;
    target.yinsi = null;

    // Detaching the listeners drops the views' references back to the activity through the
    // anonymous click handlers.
    xieyiClickView.setOnClickListener(null);
    xieyiClickView = null;
    yinsiClickView.setOnClickListener(null);
    yinsiClickView = null;
  }
}
