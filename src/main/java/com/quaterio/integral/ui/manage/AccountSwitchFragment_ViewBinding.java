/*
 * Binds AccountSwitchFragment's views. The constructor finds account_recycler in the source view
 * and assigns it to recyclerView, failing if the view is absent. unbind clears that field. A
 * second unbind throws IllegalStateException because the first call nulls the target.
 */
package com.quaterio.integral.ui.manage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.integral.R;

public class AccountSwitchFragment_ViewBinding implements Unbinder {
  private AccountSwitchFragment target;

  @UiThread
  public AccountSwitchFragment_ViewBinding(AccountSwitchFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.account_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSwitchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
