/*
 * Connects SignListActivity's annotated fields and click handler to views found by id in the given
 * root, and undoes that on unbind.
 */
package com.quaterio.integral.ui.signlist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.integral.R;

public class SignListActivity_ViewBinding implements Unbinder {
  private SignListActivity target;

  private View searchView;

  @UiThread
  public SignListActivity_ViewBinding(final SignListActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.sl_recycler, "field 'recycler'", RecyclerView.class);
    // The search view is kept only so unbind can remove its listener; the debouncing listener
    // drops rapid repeated clicks before calling searchClick.
    view = Utils.findRequiredView(source, R.id.sl_search, "method 'searchClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignListActivity target = this.target;
    // A second unbind throws, since the first cleared target; after unbinding, the activity's view
    // fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recycler = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
