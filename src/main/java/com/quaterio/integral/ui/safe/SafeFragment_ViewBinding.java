/*
 * Connects SafeFragment's safe_pwd and safe_sign views to onViewClicked. No fragment fields are
 * assigned, so the binding remembers only the two views, which unbind needs for detaching their
 * listeners.
 */
package com.quaterio.integral.ui.safe;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.integral.R;

public class SafeFragment_ViewBinding implements Unbinder {
  private SafeFragment target;

  private View safePwdView;

  private View safeSignView;

  @UiThread
  public SafeFragment_ViewBinding(final SafeFragment target, View source) {
    this.target = target;

    View view;
    // Both ids share one handler, and SafeFragment.onViewClicked distinguishes them by
    // view.getId().
    view = Utils.findRequiredView(source, R.id.safe_pwd, "method 'onViewClicked'");
    safePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe_sign, "method 'onViewClicked'");
    safeSignView = view;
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
    // There are no target fields to clear here, so target is nulled directly. A second call finds
    // it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners releases the references to target that they captured.
    safePwdView.setOnClickListener(null);
    safePwdView = null;
    safeSignView.setOnClickListener(null);
    safeSignView = null;
  }
}
