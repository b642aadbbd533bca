/*
 * Connects a JobReportActivity's views to its fields, sends clicks on the confirm view to
 * onViewClicked, and undoes both in unbind. The one-argument constructor looks the views up under
 * the activity window's decor view, while the other accepts any root. Every lookup is required, so
 * a layout that lacks one of these ids makes construction throw. unbind can run once; a second
 * call throws because target has already been cleared.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbelio.biaozhunban.R;

public class JobReportActivity_ViewBinding implements Unbinder {
    private JobReportActivity target;

    /**
     * The confirm view is kept so that unbind can detach its click listener.
     */
    private View view2131296748;

    public JobReportActivity_ViewBinding(JobReportActivity target) {
        // Uses the window's decor view as the root, so setContentView must have run before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public JobReportActivity_ViewBinding(final JobReportActivity target, View source) {
        this.target = target;

        View view;
        // The returned views are assigned to the activity's package-visible fields, so those
        // fields must not be private.
        target.job_code = Utils.findRequiredViewAsType(source, R.id.job_code, "field 'job_code'", TextView.class);
        target.job_proname = Utils.findRequiredViewAsType(source, R.id.job_proname, "field 'job_proname'", TextView.class);
        target.job_report_title = Utils.findRequiredViewAsType(source, R.id.job_report_title, "field 'job_report_title'", TextView.class);
        target.job_report_content = Utils.findRequiredViewAsType(source, R.id.job_report_content, "field 'job_report_content'", TextView.class);
        view = Utils.findRequiredView(source, R.id.job_report_sure, "field 'job_report_sure' and method 'onViewClicked'");
        target.job_report_sure = Utils.castView(view, R.id.job_report_sure, "field 'job_report_sure'", TextView.class);
        view2131296748 = view;
        // Ignores further clicks until the main thread has handled the current one, which guards
        // against a double tap sending two replies.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.job_report_time = Utils.findRequiredViewAsType(source, R.id.job_report_time, "field 'job_report_time'", TextView.class);
        target.job_report_person = Utils.findRequiredViewAsType(source, R.id.job_report_person, "field 'job_report_person'", TextView.class);
        target.job_report_edit = Utils.findRequiredViewAsType(source, R.id.job_report_edit, "field 'job_report_edit'", EditText.class);
        target.job_report_word = Utils.findRequiredViewAsType(source, R.id.job_report_word, "field 'job_report_word'", TextView.class);
        target.job_report_rv = Utils.findRequiredViewAsType(source, R.id.job_report_rv, "field 'job_report_rv'", RecyclerView.class);
        target.job_report_reply = Utils.findRequiredViewAsType(source, R.id.job_report_reply, "field 'job_report_reply'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        JobReportActivity target = this.target;
        // Rejects a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.job_code = null;
        target.job_proname = null;
        target.job_report_title = null;
        target.job_report_content = null;
        target.job_report_sure = null;
        target.job_report_time = null;
        target.job_report_person = null;
        target.job_report_edit = null;
        target.job_report_word = null;
        target.job_report_rv = null;
        target.job_report_reply = null;

        // Removing the listener drops the view's reference back to the activity.
        view2131296748.setOnClickListener(null);
        view2131296748 = null;
    }
}
