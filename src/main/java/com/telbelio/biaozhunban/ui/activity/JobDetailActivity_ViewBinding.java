/*
 * Assigns JobDetailActivity's eight annotated view fields from a root view and clears them in
 * unbind. The one-argument constructor searches the window's decor view. Every lookup is required,
 * so a missing id or a view of the wrong type fails at bind time with a message naming the field.
 * No click listener is bound, so unbind only has fields to clear.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbelio.biaozhunban.R;

public class JobDetailActivity_ViewBinding implements Unbinder {
  private JobDetailActivity target;

  public JobDetailActivity_ViewBinding(JobDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JobDetailActivity_ViewBinding(JobDetailActivity target, View source) {
    this.target = target;

    target.job_detail_title = Utils.findRequiredViewAsType(source, R.id.job_detail_title, "field 'job_detail_title'", TextView.class);
    target.job_detail_content = Utils.findRequiredViewAsType(source, R.id.job_detail_content, "field 'job_detail_content'", TextView.class);
    target.job_detail_rv = Utils.findRequiredViewAsType(source, R.id.job_detail_rv, "field 'job_detail_rv'", RecyclerView.class);
    target.job_detail_person = Utils.findRequiredViewAsType(source, R.id.job_detail_person, "field 'job_detail_person'", TextView.class);
    target.job_report_time = Utils.findRequiredViewAsType(source, R.id.job_report_time, "field 'job_report_time'", TextView.class);
    target.job_report_content2 = Utils.findRequiredViewAsType(source, R.id.job_report_content2, "field 'job_report_content2'", TextView.class);
    target.job_report_person2 = Utils.findRequiredViewAsType(source, R.id.job_report_person2, "field 'job_report_person2'", TextView.class);
    target.job_report_time2 = Utils.findRequiredViewAsType(source, R.id.job_report_time2, "field 'job_report_time2'", TextView.class);
  }

  @Override
  public void unbind() {
    JobDetailActivity target = this.target;
    // Calling unbind twice throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.job_detail_title = null;
    target.job_detail_content = null;
    target.job_detail_rv = null;
    target.job_detail_person = null;
    target.job_report_time = null;
    target.job_report_content2 = null;
    target.job_report_person2 = null;
    target.job_report_time2 = null;
  }
}
