/*
 * Links DecDetailActivity's date text view and line chart to the layout, and sends clicks on the
 * date view to onViewClicked through a debouncing listener. The date view is kept in a field so
 * unbind can detach its listener after clearing both activity fields. unbind throws if it runs
 * twice.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.telbelio.biaozhunban.R;

public class DecDetailActivity_ViewBinding implements Unbinder {
  private DecDetailActivity target;

  private View view7f0904b3;

  public DecDetailActivity_ViewBinding(DecDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DecDetailActivity_ViewBinding(final DecDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    view7f0904b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The chart is looked up without a click handler, so no view reference is kept for it.
    target.mLineChar = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mLineChar'", LineChart.class);
  }

  @Override
  public void unbind() {
    DecDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStart = null;
    target.mLineChar = null;

    view7f0904b3.setOnClickListener(null);
    view7f0904b3 = null;
  }
}
