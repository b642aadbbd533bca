/*
 * Connects MineCenterActivity's annotated fields to views found under a root view and wires three
 * of those views to the activity's onViewClicked. The constructor fills the fields and listeners,
 * and unbind later clears them. The three extra View fields hold the clickable views so that
 * unbind can detach their listeners. unbind may run only once per binding.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.ui.view.CircleImageView;

public class MineCenterActivity_ViewBinding implements Unbinder {
  private MineCenterActivity target;

  /**
   * Holds the layout_shuju view so unbind can remove its click listener.
   */
  private View view7f0901fa;

  /**
   * Holds the my_xinxi view so unbind can remove its click listener.
   */
  private View view7f090269;

  /**
   * Holds the tv_logout view so unbind can remove its click listener.
   */
  private View view7f090492;

  public MineCenterActivity_ViewBinding(MineCenterActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run;
    // MineCenterActivity binds right after it.
    this(target, target.getWindow().getDecorView());
  }

  public MineCenterActivity_ViewBinding(final MineCenterActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is not found under source, so a layout missing any of
    // these views fails at bind time.
    target.mine_recyclerView = Utils.findRequiredViewAsType(source, R.id.mine_recyclerView, "field 'mine_recyclerView'", RecyclerView.class);
    target.mine_head = Utils.findRequiredViewAsType(source, R.id.mine_head, "field 'mine_head'", CircleImageView.class);
    target.mine_name = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mine_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_shuju, "field 'layout_shuju' and method 'onViewClicked'");
    target.layout_shuju = Utils.castView(view, R.id.layout_shuju, "field 'layout_shuju'", LinearLayout.class);
    view7f0901fa = view;
    // The debouncing listener ignores clicks that arrive too soon after one it has just handled,
    // so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_xinxi, "field 'my_xinxi' and method 'onViewClicked'");
    target.my_xinxi = Utils.castView(view, R.id.my_xinxi, "field 'my_xinxi'", LinearLayout.class);
    view7f090269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'onViewClicked'");
    target.tv_logout = Utils.castView(view, R.id.tv_logout, "field 'tv_logout'", TextView.class);
    view7f090492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineCenterActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mine_recyclerView = null;
    target.mine_head = null;
    target.mine_name = null;
    target.layout_shuju = null;
    target.my_xinxi = null;
    target.tv_logout = null;

    // Removing each listener drops the anonymous listeners' reference to the activity along with
    // the view.
    view7f0901fa.setOnClickListener(null);
    view7f0901fa = null;
    view7f090269.setOnClickListener(null);
    view7f090269 = null;
    view7f090492.setOnClickListener(null);
    view7f090492 = null;
  }
}
