/*
 * Wires HomeFragment's view fields and click handlers to a layout through Butter Knife, and undoes
 * that wiring. The constructor finds each required view in source, stores it on the fragment, and
 * gives six clickable views a debouncing listener that forwards to onViewClicked. unbind may run
 * only once; it nulls the fragment's fields and detaches every listener.
 */
package com.quaterio.integral.ui.main.child;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.integral.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private HomeFragment target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener later.
   */
  private View viewAccountName;

  private View viewWaitSign;

  private View viewOtherSign;

  private View viewSearch;

  private View viewBanner;

  private View viewFinishSign;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    // One lookup serves both the accountText field and its click handler, so the same view is cast
    // to a TextView and then given a listener.
    view = Utils.findRequiredView(source, R.id.home_account_name, "field 'accountText' and method 'onViewClicked'");
    target.accountText = Utils.castView(view, R.id.home_account_name, "field 'accountText'", TextView.class);
    viewAccountName = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on a later
    // main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spinner = Utils.findRequiredViewAsType(source, R.id.home_spinner, "field 'spinner'", Spinner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.homeRecycler = Utils.findRequiredViewAsType(source, R.id.home_recycler, "field 'homeRecycler'", RecyclerView.class);
    // The search, banner and sign-list views are bound only for clicks and get no field on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.home_search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_banner, "method 'onViewClicked'");
    viewBanner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_wait_sign, "method 'onViewClicked'");
    viewWaitSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_other_sign, "method 'onViewClicked'");
    viewOtherSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_finish_sign, "method 'onViewClicked'");
    viewFinishSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, and the remaining lines work through the local copy.
    this.target = null;

    target.rootLayout = null;
    target.accountText = null;
    target.spinner = null;
    target.refreshLayout = null;
    target.homeRecycler = null;

    // Removing the listeners drops their reference to the fragment, which they captured in the
    // constructor.
    viewAccountName.setOnClickListener(null);
    viewAccountName = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewBanner.setOnClickListener(null);
    viewBanner = null;
    viewWaitSign.setOnClickListener(null);
    viewWaitSign = null;
    viewOtherSign.setOnClickListener(null);
    viewOtherSign = null;
    viewFinishSign.setOnClickListener(null);
    viewFinishSign = null;
  }
}
