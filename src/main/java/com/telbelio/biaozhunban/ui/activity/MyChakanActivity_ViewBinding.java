/*
 * Puts the views of MyChakanActivity's layout into its fields and sends clicks on the two radio
 * buttons to the activity's onViewClicked; unbind undoes all of it. The constructor looks up every
 * view under the given root. Utils fails if an id is missing or a view has the wrong type, so the
 * layout must hold all ten ids. unbind clears the fields and listeners and may run only once;
 * afterwards the binding holds no target.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbelio.biaozhunban.R;

public class MyChakanActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can null the activity's fields. It is set to null on unbind, and that null is
   * what marks the binding as cleared.
   */
  private MyChakanActivity target;

  /**
   * Kept apart from target.rb_treated so unbind can still detach the click listener after that
   * field has been nulled.
   */
  private View rbTreatedView;

  private View rbUntreatedView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this is called.
   */
  public MyChakanActivity_ViewBinding(MyChakanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyChakanActivity_ViewBinding(final MyChakanActivity target, View source) {
    this.target = target;

    target.appBarTimePickerTime = Utils.findRequiredViewAsType(source, R.id.appBar_timePicker_time, "field 'appBarTimePickerTime'", TextView.class);
    target.appBarTimePicker = Utils.findRequiredViewAsType(source, R.id.appBar_timePicker, "field 'appBarTimePicker'", LinearLayout.class);
    target.treated_list = Utils.findRequiredViewAsType(source, R.id.treated_list, "field 'treated_list'", RecyclerView.class);
    target.untreated_list = Utils.findRequiredViewAsType(source, R.id.untreated_list, "field 'untreated_list'", RecyclerView.class);
    View view;
    // Found as a plain View first so the same object can be cast into the field and also get the
    // click listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.rb_treated, "field 'rb_treated' and method 'onViewClicked'");
    target.rb_treated = Utils.castView(view, R.id.rb_treated, "field 'rb_treated'", RadioButton.class);
    rbTreatedView = view;
    // Both buttons forward to one onViewClicked, which has to tell them apart by view id. The
    // debouncing listener suppresses rapid repeat clicks before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_untreated, "field 'rb_untreated' and method 'onViewClicked'");
    target.rb_untreated = Utils.castView(view, R.id.rb_untreated, "field 'rb_untreated'", RadioButton.class);
    rbUntreatedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.untreated_swipe = Utils.findRequiredViewAsType(source, R.id.untreated_swipe, "field 'untreated_swipe'", SwipeRefreshLayout.class);
    target.treated_swipe = Utils.findRequiredViewAsType(source, R.id.treated_swipe, "field 'treated_swipe'", SwipeRefreshLayout.class);
    target.treated_underline = Utils.findRequiredView(source, R.id.treated_underline, "field 'treated_underline'");
    target.untreated_underline = Utils.findRequiredView(source, R.id.untreated_underline, "field 'untreated_underline'");
  }

  @Override
  public void unbind() {
    MyChakanActivity target = this.target;
    // A second unbind call throws here rather than clearing already-cleared fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarTimePickerTime = null;
    target.appBarTimePicker = null;
    target.treated_list = null;
    target.untreated_list = null;
    target.rb_treated = null;
    target.rb_untreated = null;
    target.untreated_swipe = null;
    target.treated_swipe = null;
    target.treated_underline = null;
    target.untreated_underline = null;

    // Listeners are removed through the saved views because target.rb_treated and
    // target.rb_untreated were already nulled above.
    rbTreatedView.setOnClickListener(null);
    rbTreatedView = null;
    rbUntreatedView.setOnClickListener(null);
    rbUntreatedView = null;
  }
}
