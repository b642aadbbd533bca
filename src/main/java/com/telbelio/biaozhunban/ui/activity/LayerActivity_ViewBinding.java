/*
 * Binds LayerActivity's app bar views and layer list to its fields. Clicks on the back icon and on
 * the save text both go to onViewClicked, which tells them apart by view id. unbind clears the
 * fields and both listeners, and it can run only once.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbelio.biaozhunban.R;

public class LayerActivity_ViewBinding implements Unbinder {
    private LayerActivity target;

    /**
     * The back icon is kept so that unbind can remove its click listener.
     */
    private View view2131296365;

    /**
     * The save text is kept for the same reason.
     */
    private View view2131297453;

    public LayerActivity_ViewBinding(LayerActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public LayerActivity_ViewBinding(final LayerActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.appBar_left, "field 'appBarLeft' and method 'onViewClicked'");
        target.appBarLeft = Utils.castView(view, R.id.appBar_left, "field 'appBarLeft'", ImageView.class);
        view2131296365 = view;
        // The debouncing listener ignores a repeat click until the main thread has handled the
        // first, so a quick double tap does not post the selection twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.appBarTitle = Utils.findRequiredViewAsType(source, R.id.appBar_title, "field 'appBarTitle'", TextView.class);
        target.appBarTimePickerTime = Utils.findRequiredViewAsType(source, R.id.appBar_timePicker_time, "field 'appBarTimePickerTime'", TextView.class);
        target.appBarTimePicker = Utils.findRequiredViewAsType(source, R.id.appBar_timePicker, "field 'appBarTimePicker'", LinearLayout.class);
        // Required lookup: a layout without this id makes construction throw.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        view2131297453 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.appBarBg = Utils.findRequiredViewAsType(source, R.id.appBar_bg, "field 'appBarBg'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LayerActivity target = this.target;
        // Rejects a second unbind, since the target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appBarLeft = null;
        target.appBarTitle = null;
        target.appBarTimePickerTime = null;
        target.appBarTimePicker = null;
        target.tvSave = null;
        target.appBarBg = null;
        target.recyclerView = null;

        // Removing both listeners drops the views' references back to the activity.
        view2131296365.setOnClickListener(null);
        view2131296365 = null;
        view2131297453.setOnClickListener(null);
        view2131297453 = null;
    }
}
