/*
 * Binds TuLiActivity's list view to its recyclerView field and clears it in unbind. The lookup is
 * required, so a missing view or a wrong type fails at bind time. unbind works once.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbelio.biaozhunban.R;

public class TuLiActivity_ViewBinding implements Unbinder {
  private TuLiActivity target;

  @UiThread
  public TuLiActivity_ViewBinding(TuLiActivity target) {
    // Uses the decor view so the search covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuLiActivity_ViewBinding(TuLiActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuLiActivity target = this.target;
    // Guards against a second unbind, which would find the target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
