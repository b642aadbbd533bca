/*
 * Wires OfflineDownloadActivity's fields to its layout views and sends clicks on the left app-bar
 * icon to onViewClicked. The one-argument constructor looks the views up in the activity's decor
 * view. unbind may be called only once; it undoes both the field assignments and the click
 * listener.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbelio.biaozhunban.R;

public class OfflineDownloadActivity_ViewBinding implements Unbinder {
  private OfflineDownloadActivity target;

  private View view7f09006d;

  public OfflineDownloadActivity_ViewBinding(OfflineDownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OfflineDownloadActivity_ViewBinding(final OfflineDownloadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent. The view is kept in view7f09006d so that unbind
    // can detach its listener later.
    view = Utils.findRequiredView(source, R.id.appBar_left, "field 'appBarLeft' and method 'onViewClicked'");
    target.appBarLeft = Utils.castView(view, R.id.appBar_left, "field 'appBarLeft'", ImageView.class);
    view7f09006d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.appBarTitle = Utils.findRequiredViewAsType(source, R.id.appBar_title, "field 'appBarTitle'", TextView.class);
    target.offlineRecyclerView = Utils.findRequiredViewAsType(source, R.id.offline_recyclerView, "field 'offlineRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OfflineDownloadActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLeft = null;
    target.appBarTitle = null;
    target.offlineRecyclerView = null;

    view7f09006d.setOnClickListener(null);
    view7f09006d = null;
  }
}
