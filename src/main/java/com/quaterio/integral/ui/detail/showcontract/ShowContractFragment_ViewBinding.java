/*
 * Connects the fragment's layout to its fields and click handler. The constructor finds the list
 * and bottom bar by id and assigns them, then routes both sign buttons to onViewClicked through
 * debouncing listeners that ignore rapid repeat clicks. unbind reverses every step, clearing the
 * fields and listeners so the fragment's views are no longer referenced after teardown.
 */
package com.quaterio.integral.ui.detail.showcontract;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.integral.R;

public class ShowContractFragment_ViewBinding implements Unbinder {
  private ShowContractFragment target;

  /**
   * Button views are kept so unbind can remove their click listeners.
   */
  private View refuseSignView;

  private View confirmSignView;

  @UiThread
  public ShowContractFragment_ViewBinding(final ShowContractFragment target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.sc_recycler, "field 'recycler'", RecyclerView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.sc_bottom, "field 'bottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_refuse_sign, "method 'onViewClicked'");
    refuseSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_sign, "method 'onViewClicked'");
    confirmSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowContractFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.bottomLayout = null;

    refuseSignView.setOnClickListener(null);
    refuseSignView = null;
    confirmSignView.setOnClickListener(null);
    confirmSignView = null;
  }
}
