/*
 * Binds MyTaskActivity's @BindView fields to views found under a root, and sends clicks on rb_todo
 * and rb_finished to onViewClicked; unbind reverses it, once. Each lookup fails through Utils when
 * an id is missing or has the wrong type, so the layout must hold all twelve ids. After unbind the
 * activity's fields are null, and a second unbind throws.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbelio.biaozhunban.R;

public class MyTaskActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; the null set in unbind marks the bindings as
   * cleared.
   */
  private MyTaskActivity target;

  /**
   * Kept so unbind can remove the listener after target.rbTodo has been nulled.
   */
  private View rbTodoView;

  /**
   * Same role as rbTodoView, for the rb_finished button.
   */
  private View rbFinishedView;

  public MyTaskActivity_ViewBinding(MyTaskActivity target) {
    // Binds under the decor view, so setContentView must already have run. MyTaskActivity calls
    // ButterKnife.bind(this) right after it.
    this(target, target.getWindow().getDecorView());
  }

  public MyTaskActivity_ViewBinding(final MyTaskActivity target, View source) {
    this.target = target;

    target.appBarLeft = Utils.findRequiredViewAsType(source, R.id.appBar_left, "field 'appBarLeft'", ImageView.class);
    target.appBarTitle = Utils.findRequiredViewAsType(source, R.id.appBar_title, "field 'appBarTitle'", TextView.class);
    target.appBarTimePickerTime = Utils.findRequiredViewAsType(source, R.id.appBar_timePicker_time, "field 'appBarTimePickerTime'", TextView.class);
    target.appBarTimePicker = Utils.findRequiredViewAsType(source, R.id.appBar_timePicker, "field 'appBarTimePicker'", LinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.appBarBg = Utils.findRequiredViewAsType(source, R.id.appBar_bg, "field 'appBarBg'", RelativeLayout.class);
    View view;
    // Found as a plain View so one object can be both cast into rbTodo and given the click
    // listener. The description names the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.rb_todo, "field 'rbTodo' and method 'onViewClicked'");
    target.rbTodo = Utils.castView(view, R.id.rb_todo, "field 'rbTodo'", RadioButton.class);
    rbTodoView = view;
    // Both buttons forward to the same onViewClicked, which switches on the view id. The
    // debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.todo_underline = Utils.findRequiredView(source, R.id.todo_underline, "field 'todo_underline'");
    target.finished_underline = Utils.findRequiredView(source, R.id.finished_underline, "field 'finished_underline'");
  }

  @Override
  public void unbind() {
    MyTaskActivity target = this.target;
    // A second call throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Detached through the saved views because rbTodo and rbFinished were nulled above.
    rbTodoView.setOnClickListener(null);
    rbTodoView = null;
    rbFinishedView.setOnClickListener(null);
    rbFinishedView = null;
  }
}
