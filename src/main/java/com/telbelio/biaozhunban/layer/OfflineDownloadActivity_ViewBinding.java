/*
 * Binds the title text, back button and layer RecyclerView of OfflineDownloadActivity from a root
 * view, and routes back-button clicks through a debouncing listener to onViewClicked. unbind
 * clears these fields and the click listener, and may run only once per binding.
 */
package com.telbelio.biaozhunban.layer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbelio.biaozhunban.R;

public class OfflineDownloadActivity_ViewBinding implements Unbinder {
  private OfflineDownloadActivity target;

  private View view1037;

  @UiThread
  public OfflineDownloadActivity_ViewBinding(OfflineDownloadActivity target) {
    // The one-argument form searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineDownloadActivity_ViewBinding(final OfflineDownloadActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout lacks the view, so the layout and these fields
    // must stay in step.
    view = Utils.findRequiredView(source, R.id.appBar_left, "field 'appBarLeft' and method 'onViewClicked'");
    target.appBarLeft = Utils.castView(view, R.id.appBar_left, "field 'appBarLeft'", ImageView.class);
    // Kept so that unbind can detach the click listener.
    view1037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.appBarTitle = Utils.findRequiredViewAsType(source, R.id.appBar_title, "field 'appBarTitle'", TextView.class);
    target.offlineRecyclerView = Utils.findRequiredViewAsType(source, R.id.offline_recyclerView, "field 'offlineRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineDownloadActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLeft = null;
    target.appBarTitle = null;
    target.offlineRecyclerView = null;

    view1037.setOnClickListener(null);
    view1037 = null;
  }
}
