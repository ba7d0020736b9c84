/*
 * Binds SuggestAdvisoryFragment to its layout. The constructor stores the phone TextView in the
 * fragment and gives the policy and service rows debouncing click listeners that both forward to
 * onViewClicked. unbind clears the field and the listeners, and it throws IllegalStateException if
 * the binding was already cleared.
 */
package com.quaterio.integral.ui.about;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.integral.R;

public class SuggestAdvisoryFragment_ViewBinding implements Unbinder {
  private SuggestAdvisoryFragment target;

  private View policyButton;

  private View serviceButton;

  @UiThread
  public SuggestAdvisoryFragment_ViewBinding(final SuggestAdvisoryFragment target, View source) {
    this.target = target;

    View view;
    // This lookup fails with an error naming serviceMobileText if the layout has no TextView with
    // this id.
    target.serviceMobileText = Utils.findRequiredViewAsType(source, R.id.sa_mobile, "field 'serviceMobileText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sa_policy, "method 'onViewClicked'");
    policyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sa_service, "method 'onViewClicked'");
    serviceButton = view;
    // Both rows share one handler, and onViewClicked tells them apart by view id.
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
    SuggestAdvisoryFragment target = this.target;
    // A null target means unbind already ran, so the second call throws before touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceMobileText = null;

    // Detaching the listeners stops the old views from calling into the unbound fragment.
    policyButton.setOnClickListener(null);
    policyButton = null;
    serviceButton.setOnClickListener(null);
    serviceButton = null;
  }
}
