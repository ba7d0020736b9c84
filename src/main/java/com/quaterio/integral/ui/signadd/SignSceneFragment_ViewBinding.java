/*
 * Connects SignSceneFragment's six clickable views to its onViewClicked method. The constructor
 * finds each view by id in source, gives it a debouncing listener that passes the clicked view
 * along, and keeps a reference to it. unbind clears the target and removes every listener, and can
 * be called only once.
 */
package com.quaterio.integral.ui.signadd;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.integral.R;

public class SignSceneFragment_ViewBinding implements Unbinder {
  private SignSceneFragment target;

  private View backBtnView;

  private View hrLayoutView;

  private View bbLayoutView;

  private View financeLayoutView;

  private View internetLayoutView;

  private View houseLayoutView;

  @UiThread
  public SignSceneFragment_ViewBinding(final SignSceneFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, naming the method in its message.
    view = Utils.findRequiredView(source, R.id.scene_back_btn, "method 'onViewClicked'");
    backBtnView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onViewClicked tell the six views apart by their ids.
        target.onViewClicked(p0);
      }
    });
    // The remaining five views follow the same pattern; each reference is kept so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.ss_hr_layout, "method 'onViewClicked'");
    hrLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ss_bb_layout, "method 'onViewClicked'");
    bbLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ss_finance_layout, "method 'onViewClicked'");
    financeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ss_internet_layout, "method 'onViewClicked'");
    internetLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ss_house_layout, "method 'onViewClicked'");
    houseLayoutView = view;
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
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener captures the fragment, so clearing them releases it from the views.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    hrLayoutView.setOnClickListener(null);
    hrLayoutView = null;
    bbLayoutView.setOnClickListener(null);
    bbLayoutView = null;
    financeLayoutView.setOnClickListener(null);
    financeLayoutView = null;
    internetLayoutView.setOnClickListener(null);
    internetLayoutView = null;
    houseLayoutView.setOnClickListener(null);
    houseLayoutView = null;
  }
}
