/*
 * Connects SignVerifyFragment's fields and its single click handler to views found by id in the
 * given root, and undoes that on unbind. The code and verify buttons are both stored in fields and
 * made clickable, while the back button is only made clickable. All three clicks reach
 * onViewClicked, which tells them apart by view id.
 */
package com.quaterio.integral.ui.signreceiver.verify;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.integral.R;

public class SignVerifyFragment_ViewBinding implements Unbinder {
  private SignVerifyFragment target;

  private View codeButtonView;

  private View verifyButtonView;

  private View backButtonView;

  @UiThread
  public SignVerifyFragment_ViewBinding(final SignVerifyFragment target, View source) {
    this.target = target;

    View view;
    target.mobileEdit = Utils.findRequiredViewAsType(source, R.id.verify_mobile, "field 'mobileEdit'", EditText.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'codeEdit'", EditText.class);
    // Looked up once as a plain view and then cast to TextView for the field, so the same instance
    // also gets the listener.
    view = Utils.findRequiredView(source, R.id.verify_code_btn, "field 'codeBtn' and method 'onViewClicked'");
    target.codeBtn = Utils.castView(view, R.id.verify_code_btn, "field 'codeBtn'", TextView.class);
    codeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_btn, "field 'verifyBtn' and method 'onViewClicked'");
    target.verifyBtn = Utils.castView(view, R.id.verify_btn, "field 'verifyBtn'", Button.class);
    verifyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Kept in its own field only so unbind can detach the listener; the fragment has no field for
    // it.
    view = Utils.findRequiredView(source, R.id.verify_back_btn, "method 'onViewClicked'");
    backButtonView = view;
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
    SignVerifyFragment target = this.target;
    // Calling unbind twice throws because the first call cleared target; the view fields are
    // nulled and each of the three listeners removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileEdit = null;
    target.codeEdit = null;
    target.codeBtn = null;
    target.verifyBtn = null;

    codeButtonView.setOnClickListener(null);
    codeButtonView = null;
    verifyButtonView.setOnClickListener(null);
    verifyButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
