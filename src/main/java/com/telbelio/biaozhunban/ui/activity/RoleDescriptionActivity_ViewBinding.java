/*
 * Fills RoleDescriptionActivity's two text views and its back-arrow field from the layout, and
 * sends taps on the back arrow to onViewClicked. unbind reverses this once. The arrow view is also
 * kept in view7f080003 so its listener can be removed after the activity's field is cleared.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbelio.biaozhunban.R;

public class RoleDescriptionActivity_ViewBinding implements Unbinder {
  private RoleDescriptionActivity target;

  private View view7f080003;

  public RoleDescriptionActivity_ViewBinding(RoleDescriptionActivity target) {
    // The decor view is the search root, so setContentView must come before this.
    this(target, target.getWindow().getDecorView());
  }

  public RoleDescriptionActivity_ViewBinding(final RoleDescriptionActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or its view is not a TextView, and the message names the field.
    target.tv_role_description = Utils.findRequiredViewAsType(source, R.id.tv_role_description, "field 'tv_role_description'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.appBar_left, "field 'appBar_left' and method 'onViewClicked'");
    target.appBar_left = Utils.castView(view, R.id.appBar_left, "field 'appBar_left'", ImageView.class);
    view7f080003 = view;
    // The debouncing listener ignores taps in quick succession and passes the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RoleDescriptionActivity target = this.target;
    // A second unbind throws here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_role_description = null;
    target.tv_phone = null;
    target.appBar_left = null;

    // Uses the kept reference because target.appBar_left was just set to null.
    view7f080003.setOnClickListener(null);
    view7f080003 = null;
  }
}
