/*
 * Links Task2TeamPersonActivity's recyclerView field to the view with id recyclerView, searching
 * the activity's decor view by default. unbind nulls that field and the target, so a second unbind
 * throws IllegalStateException.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbelio.biaozhunban.R;

public class Task2TeamPersonActivity_ViewBinding implements Unbinder {
  private Task2TeamPersonActivity target;

  public Task2TeamPersonActivity_ViewBinding(Task2TeamPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Task2TeamPersonActivity_ViewBinding(Task2TeamPersonActivity target, View source) {
    this.target = target;

    // Throws when the view is missing or not a RecyclerView, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Task2TeamPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
