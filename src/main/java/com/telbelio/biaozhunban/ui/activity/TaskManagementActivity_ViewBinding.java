/*
 * Binds TaskManagementActivity's header, tab and list views to its fields, and releases them again
 * when unbind is called. The two constructors look up every view by id under a root view, and each
 * lookup is required, so a missing id or a wrong view type fails during binding rather than later.
 * The two tab radio buttons also get click listeners that forward to the activity's onViewClicked.
 * Their views are kept in fields so that unbind can detach those listeners. unbind works once, and
 * a second call throws IllegalStateException.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbelio.biaozhunban.R;

public class TaskManagementActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null is how unbind detects that the bindings were
   * already cleared.
   */
  private TaskManagementActivity target;

  /**
   * Kept only so unbind can remove the click listener from this button after the target's own
   * field is nulled.
   */
  private View rbTodoView;

  private View rbFinishedView;

  @UiThread
  public TaskManagementActivity_ViewBinding(TaskManagementActivity target) {
    // Uses the window's decor view as the search root so every view in the activity is reachable;
    // the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskManagementActivity_ViewBinding(final TaskManagementActivity target, View source) {
    this.target = target;

    target.appBarLeft = Utils.findRequiredViewAsType(source, R.id.appBar_left, "field 'appBarLeft'", ImageView.class);
    target.appBarTitle = Utils.findRequiredViewAsType(source, R.id.appBar_title, "field 'appBarTitle'", TextView.class);
    target.appBarTimePickerTime = Utils.findRequiredViewAsType(source, R.id.appBar_timePicker_time, "field 'appBarTimePickerTime'", TextView.class);
    target.appBarTimePicker = Utils.findRequiredViewAsType(source, R.id.appBar_timePicker, "field 'appBarTimePicker'", LinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.appBarBg = Utils.findRequiredViewAsType(source, R.id.appBar_bg, "field 'appBarBg'", RelativeLayout.class);
    View view;
    // A single lookup serves both the field and the listener, so the error text names both uses.
    view = Utils.findRequiredView(source, R.id.rb_todo, "field 'rbTodo' and method 'onViewClicked'");
    target.rbTodo = Utils.castView(view, R.id.rb_todo, "field 'rbTodo'", RadioButton.class);
    rbTodoView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both tabs call the same onViewClicked, so that method must tell them apart by the view
        // it is given.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_finished, "field 'rbFinished' and method 'onViewClicked'");
    target.rbFinished = Utils.castView(view, R.id.rb_finished, "field 'rbFinished'", RadioButton.class);
    rbFinishedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The underline views are bound as plain View, so no type check is made on them.
    target.todo_underline = Utils.findRequiredView(source, R.id.todo_underline, "field 'todo_underline'");
    target.finished_underline = Utils.findRequiredView(source, R.id.finished_underline, "field 'finished_underline'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that any later unbind call hits the guard
    // above.
    this.target = null;

    target.appBarLeft = null;
    target.appBarTitle = null;
    target.appBarTimePickerTime = null;
    target.appBarTimePicker = null;
    target.tvSave = null;
    target.appBarBg = null;
    target.rbTodo = null;
    target.rbFinished = null;
    target.rg = null;
    target.recyclerView = null;
    target.todo_underline = null;
    target.finished_underline = null;

    // The anonymous listeners hold the target, so detaching them here lets the activity be
    // released along with the views.
    rbTodoView.setOnClickListener(null);
    rbTodoView = null;
    rbFinishedView.setOnClickListener(null);
    rbFinishedView = null;
  }
}
