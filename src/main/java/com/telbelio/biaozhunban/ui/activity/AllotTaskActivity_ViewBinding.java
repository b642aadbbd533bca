/*
 * Binds AllotTaskActivity's views by id and routes its clicks. The constructor looks up each
 * required view, stores it in the activity's package-visible fields, and gives iv_allot and
 * tv_commit debouncing listeners that call onViewClicked. unbind reverses this by nulling the
 * fields and detaching both listeners, and it may run only once: a second call throws
 * IllegalStateException.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbelio.biaozhunban.R;

public class AllotTaskActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind, which uses it as the guard against clearing twice.
     */
    private AllotTaskActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View ivAllotView;
    private View tvCommitView;

    public AllotTaskActivity_ViewBinding(AllotTaskActivity target) {
        // Uses the window's decor view as the root for lookups, so any id in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public AllotTaskActivity_ViewBinding(final AllotTaskActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails at bind time when the id is missing or the view has another
        // type, and the quoted text names the field in that error.
        target.appBarLeft = Utils.findRequiredViewAsType(source, R.id.appBar_left, "field 'appBarLeft'", ImageView.class);
        target.appBarTitle = Utils.findRequiredViewAsType(source, R.id.appBar_title, "field 'appBarTitle'", TextView.class);
        target.appBarTimePickerTime = Utils.findRequiredViewAsType(source, R.id.appBar_timePicker_time, "field 'appBarTimePickerTime'", TextView.class);
        target.appBarTimePicker = Utils.findRequiredViewAsType(source, R.id.appBar_timePicker, "field 'appBarTimePicker'", LinearLayout.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.appBarBg = Utils.findRequiredViewAsType(source, R.id.appBar_bg, "field 'appBarBg'", RelativeLayout.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.fenpei_words = Utils.findRequiredViewAsType(source, R.id.fenpei_words, "field 'fenpei_words'", TextView.class);
        // A clickable view is found first and then cast, so the same View object both fills the
        // field and carries the listener.
        view = Utils.findRequiredView(source, R.id.iv_allot, "field 'ivAllot' and method 'onViewClicked'");
        target.ivAllot = Utils.castView(view, R.id.iv_allot, "field 'ivAllot'", ImageView.class);
        ivAllotView = view;
        // The debouncing listener ignores further clicks until the first one has been handled, so
        // a fast double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Both buttons go to the same handler, which switches on the clicked view's id.
                target.onViewClicked(clicked);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTeamPersonName = Utils.findRequiredViewAsType(source, R.id.tv_teamPersonName, "field 'tvTeamPersonName'", TextView.class);
    }

    @Override
    public void unbind() {
        AllotTaskActivity target = this.target;
        // Checked before anything is cleared, so a second call fails without touching the views
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appBarLeft = null;
        target.appBarTitle = null;
        target.appBarTimePickerTime = null;
        target.appBarTimePicker = null;
        target.tvSave = null;
        target.appBarBg = null;
        target.etTitle = null;
        target.etContent = null;
        target.fenpei_words = null;
        target.ivAllot = null;
        target.recyclerView = null;
        target.tvCommit = null;
        target.tvTeamPersonName = null;

        // Detaching the listeners drops their captured reference to the activity, so the views no
        // longer keep it alive.
        ivAllotView.setOnClickListener(null);
        ivAllotView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
