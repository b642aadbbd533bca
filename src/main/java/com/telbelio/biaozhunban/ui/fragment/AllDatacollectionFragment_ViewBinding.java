/*
 * Binds the fragment's recyclerView. The constructor looks it up in the given root view and stores
 * it into the fragment, and unbind clears it again.
 */
package com.telbelio.biaozhunban.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbelio.biaozhunban.R;

public class AllDatacollectionFragment_ViewBinding implements Unbinder {
  private AllDatacollectionFragment target;

  public AllDatacollectionFragment_ViewBinding(AllDatacollectionFragment target, View source) {
    this.target = target;

    // Throws if the root has no view with that id or the view is not a RecyclerView; the quoted
    // name is used in that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllDatacollectionFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
