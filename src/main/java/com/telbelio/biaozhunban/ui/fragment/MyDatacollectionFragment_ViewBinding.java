/*
 * Connects MyDatacollectionFragment to its layout. The constructor looks up each required view in
 * source, stores it in the fragment's fields and wires both radio buttons to onViewClicked. unbind
 * reverses this by nulling the fragment's fields and removing the click listeners. unbind may run
 * only once: a second call finds target already cleared and throws IllegalStateException.
 */
package com.telbelio.biaozhunban.ui.fragment;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbelio.biaozhunban.R;

public class MyDatacollectionFragment_ViewBinding implements Unbinder {
  private MyDatacollectionFragment target;

  private View rbUploadedView;
  private View rbNotUploadedView;

  public MyDatacollectionFragment_ViewBinding(final MyDatacollectionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the id is missing, so
    // the layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.rb_uploaded, "field 'rbUploaded' and method 'onViewClicked'");
    target.rbUploaded = Utils.castView(view, R.id.rb_uploaded, "field 'rbUploaded'", RadioButton.class);
    // Kept so unbind can detach the listener after the fragment's field has been nulled.
    rbUploadedView = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a double tap triggers
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_notUploaded, "field 'rbNotUploaded' and method 'onViewClicked'");
    target.rbNotUploaded = Utils.castView(view, R.id.rb_notUploaded, "field 'rbNotUploaded'", RadioButton.class);
    rbNotUploadedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.uploaded_underline = Utils.findRequiredView(source, R.id.uploaded_underline, "field 'uploaded_underline'");
    target.notUploaded_underline = Utils.findRequiredView(source, R.id.notUploaded_underline, "field 'notUploaded_underline'");
  }

  @Override
  public void unbind() {
    MyDatacollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any further unbind call fail at the check above
    // instead of nulling fields twice.
    this.target = null;

    target.rbUploaded = null;
    target.rbNotUploaded = null;
    target.recyclerView = null;
    target.uploaded_underline = null;
    target.notUploaded_underline = null;

    // Listeners are removed through the views stored here, because the fragment's own fields were
    // nulled just above.
    rbUploadedView.setOnClickListener(null);
    rbUploadedView = null;
    rbNotUploadedView.setOnClickListener(null);
    rbNotUploadedView = null;
  }
}
