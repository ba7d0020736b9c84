/*
 * Connects the LoginFragment layout to the fragment's fields and sends clicks on five views to
 * btnClick. The constructor resolves each view by id and fails on a missing or mistyped view.
 * radioGroup, mobileEdit, codeAndPwdEdit, eyeCheckBox and notifyText are plain fields with no
 * click handling. Views that also take clicks are kept in this object's own fields, so unbind can
 * null the fragment's view fields and then remove their listeners. unbind runs once and throws
 * when called again.
 */
package com.quaterio.integral.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.integral.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View loginBtnView;

  private View forgetBtnView;

  private View changeBtnView;

  private View backView;

  private View sendCodeBtnView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.login_radio_group, "field 'radioGroup'", RadioGroup.class);
    target.mobileEdit = Utils.findRequiredViewAsType(source, R.id.login_mobile, "field 'mobileEdit'", EditText.class);
    target.codeAndPwdEdit = Utils.findRequiredViewAsType(source, R.id.login_code_pass, "field 'codeAndPwdEdit'", EditText.class);
    target.eyeCheckBox = Utils.findRequiredViewAsType(source, R.id.login_eye_btn, "field 'eyeCheckBox'", AppCompatCheckBox.class);
    // sendCodeBtn is found once, cast to TextView for the field, and stored in sendCodeBtnView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.login_code_btn, "field 'sendCodeBtn' and method 'btnClick'");
    target.sendCodeBtn = Utils.castView(view, R.id.login_code_btn, "field 'sendCodeBtn'", TextView.class);
    sendCodeBtnView = view;
    // Each DebouncingOnClickListener filters rapid repeat taps before forwarding the view to
    // btnClick, which dispatches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClick(v);
      }
    });
    target.notifyText = Utils.findRequiredViewAsType(source, R.id.login_notify_text, "field 'notifyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'btnClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_change, "field 'changeBtn' and method 'btnClick'");
    target.changeBtn = Utils.castView(view, R.id.login_change, "field 'changeBtn'", TextView.class);
    changeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget, "field 'forgetBtn' and method 'btnClick'");
    target.forgetBtn = Utils.castView(view, R.id.login_forget, "field 'forgetBtn'", TextView.class);
    forgetBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClick(v);
      }
    });
    // The back view only receives a click listener; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.login_back, "method 'btnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.mobileEdit = null;
    target.codeAndPwdEdit = null;
    target.eyeCheckBox = null;
    target.sendCodeBtn = null;
    target.notifyText = null;
    target.loginBtn = null;
    target.changeBtn = null;
    target.forgetBtn = null;

    // Listeners are removed from the stored views because each anonymous listener captures target
    // and would otherwise keep the fragment reachable from its view.
    sendCodeBtnView.setOnClickListener(null);
    sendCodeBtnView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    changeBtnView.setOnClickListener(null);
    changeBtnView = null;
    forgetBtnView.setOnClickListener(null);
    forgetBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
