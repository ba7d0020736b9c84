/*
 * Binds RegisterFragment to its inflated layout. The constructor looks up each required view by id
 * and casts it into the matching fragment field. It also routes clicks on the code, submit and
 * back views to registerClicked. unbind reverses this by clearing the fragment fields and the
 * three click listeners, and it may run only once.
 */
package com.quaterio.integral.ui.login;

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

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null at the start of unbind; a null value marks the bindings as already released.
   */
  private RegisterFragment target;

  /**
   * The clickable views are kept only so that unbind can detach their listeners.
   */
  private View viewSendCode;

  private View viewRegister;

  private View viewBack;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so one lookup feeds both the typed field and the listener.
    View view;
    target.mobileEdit = Utils.findRequiredViewAsType(source, R.id.reg_mobile, "field 'mobileEdit'", EditText.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.reg_code_pass, "field 'codeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reg_code_btn, "field 'sendCodeBtn' and method 'registerClicked'");
    target.sendCodeBtn = Utils.castView(view, R.id.reg_code_btn, "field 'sendCodeBtn'", TextView.class);
    viewSendCode = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first,
    // which limits duplicate code requests and submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.registerClicked(v);
      }
    });
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.reg_name, "field 'nameEdit'", EditText.class);
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.reg_email, "field 'emailEdit'", EditText.class);
    target.companyEdit = Utils.findRequiredViewAsType(source, R.id.reg_company, "field 'companyEdit'", EditText.class);
    target.dutyEdit = Utils.findRequiredViewAsType(source, R.id.reg_duty, "field 'dutyEdit'", EditText.class);
    target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.reg_pwd, "field 'pwdEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reg_btn, "field 'registerBtn' and method 'registerClicked'");
    target.registerBtn = Utils.castView(view, R.id.reg_btn, "field 'registerBtn'", Button.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.registerClicked(v);
      }
    });
    // The back view is looked up only for its click; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.reg_back, "method 'registerClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.registerClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its layout is gone.
    target.mobileEdit = null;
    target.codeEdit = null;
    target.sendCodeBtn = null;
    target.nameEdit = null;
    target.emailEdit = null;
    target.companyEdit = null;
    target.dutyEdit = null;
    target.pwdEdit = null;
    target.registerBtn = null;

    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
