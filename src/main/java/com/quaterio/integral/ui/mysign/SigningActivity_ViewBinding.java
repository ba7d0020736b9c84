/*
 * Binds SigningActivity's sign_view to mPathView. Both sign_use_btn and sign_clear go through
 * debounced listeners to the same onViewClicked, which receives the clicked view so the activity
 * can switch on its id. The two button views are kept for unbind, which nulls mPathView, detaches
 * both listeners and throws if called twice.
 */
package com.quaterio.integral.ui.mysign;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.integral.R;
import com.quaterio.integral.ui.widget.SignView;

public class SigningActivity_ViewBinding implements Unbinder {
  private SigningActivity target;

  private View useButtonView;

  private View clearButtonView;

  @UiThread
  public SigningActivity_ViewBinding(SigningActivity target, View source) {
    this.target = target;

    View view;
    target.mPathView = Utils.findRequiredViewAsType(source, R.id.sign_view, "field 'mPathView'", SignView.class);
    // The buttons have no fields on the activity. They are looked up only to attach listeners and
    // are held here so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.sign_use_btn, "method 'onViewClicked'");
    useButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_clear, "method 'onViewClicked'");
    clearButtonView = view;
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
    SigningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPathView = null;

    useButtonView.setOnClickListener(null);
    useButtonView = null;
    clearButtonView.setOnClickListener(null);
    clearButtonView = null;
  }
}
