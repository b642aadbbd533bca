/*
 * Binds TeamDetailActivity's two text views and two lists to its fields by id, and clears them in
 * unbind. Each lookup is required, so a missing view or a wrong type fails at bind time. unbind
 * may be called once, and a second call throws.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbelio.biaozhunban.R;

public class TeamDetailActivity_ViewBinding implements Unbinder {
  private TeamDetailActivity target;

  @UiThread
  public TeamDetailActivity_ViewBinding(TeamDetailActivity target) {
    // Searches the whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamDetailActivity_ViewBinding(TeamDetailActivity target, View source) {
    this.target = target;

    target.tv_name_content = Utils.findRequiredViewAsType(source, R.id.tv_name_content, "field 'tv_name_content'", TextView.class);
    target.tv_desc_content = Utils.findRequiredViewAsType(source, R.id.tv_desc_content, "field 'tv_desc_content'", TextView.class);
    target.iv_teamhead = Utils.findRequiredViewAsType(source, R.id.iv_teamhead, "field 'iv_teamhead'", RecyclerView.class);
    target.member_list = Utils.findRequiredViewAsType(source, R.id.member_list, "field 'member_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name_content = null;
    target.tv_desc_content = null;
    target.iv_teamhead = null;
    target.member_list = null;
  }
}
