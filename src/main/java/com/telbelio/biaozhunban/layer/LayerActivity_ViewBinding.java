/*
 * Wires LayerActivity's views. The constructor looks up each required id under the source view,
 * casts it and stores it in the activity's fields, and it routes clicks on the back arrow and the
 * confirm text through debouncing listeners to onViewClicked. unbind reverses this by clearing the
 * fields and detaching both listeners, and it can run once per binding.
 */
package com.telbelio.biaozhunban.layer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbelio.biaozhunban.R;

public class LayerActivity_ViewBinding implements Unbinder {
    private LayerActivity target;

    /**
     * Held only so that unbind can remove the click listeners it attached.
     */
    private View appBarLeftView;
    private View tvSaveView;

    @UiThread
    public LayerActivity_ViewBinding(LayerActivity target) {
        // With no source given, lookups start from the window's decor view, so setContentView must
        // already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LayerActivity_ViewBinding(final LayerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description when the id is missing, so the layout
        // must contain every bound id.
        view = Utils.findRequiredView(source, R.id.appBar_left, "field 'appBarLeft' and method 'onViewClicked'");
        target.appBarLeft = Utils.castView(view, R.id.appBar_left, "field 'appBarLeft'", ImageView.class);
        appBarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.appBarTitle = Utils.findRequiredViewAsType(source, R.id.appBar_title, "field 'appBarTitle'", TextView.class);
        target.appBarTimePickerTime = Utils.findRequiredViewAsType(source, R.id.appBar_timePicker_time, "field 'appBarTimePickerTime'", TextView.class);
        target.appBarTimePicker = Utils.findRequiredViewAsType(source, R.id.appBar_timePicker, "field 'appBarTimePicker'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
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
    @CallSuper
    public void unbind() {
        LayerActivity target = this.target;
        // target is cleared first, so a second unbind hits this check and throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.appBarLeft = null;
        target.appBarTitle = null;
        target.appBarTimePickerTime = null;
        target.appBarTimePicker = null;
        target.tvSave = null;
        target.appBarBg = null;
        target.recyclerView = null;

        // Detaching the listeners drops the references their anonymous classes hold to the
        // activity.
        appBarLeftView.setOnClickListener(null);
        appBarLeftView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
