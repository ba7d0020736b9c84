/*
 * Wires ModifyPwdFragment to its layout. The constructor looks up every bound view in source by id
 * and stores it in the fragment's fields. It also routes clicks on mp_btn and mp_forget to
 * onViewClicked through DebouncingOnClickListener. unbind reverses this by nulling the fragment's
 * fields and detaching both click listeners, and it may run only once per binding.
 */
package com.quaterio.integral.ui.safe;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.integral.R;

public class ModifyPwdFragment_ViewBinding implements Unbinder {
  private ModifyPwdFragment target;

  /**
   * The two clickable views are kept only so that unbind can remove the listeners attached to
   * them.
   */
  private View mpBtnView;

  private View mpForgetView;

  @UiThread
  public ModifyPwdFragment_ViewBinding(final ModifyPwdFragment target, View source) {
    this.target = target;

    View view;
    // Each id must exist in the layout with the stated type. The quoted field or method name is
    // passed to the lookup so that a failed binding can be identified.
    target.accountText = Utils.findRequiredViewAsType(source, R.id.mp_account, "field 'accountText'", TextView.class);
    target.oldPwdEdit = Utils.findRequiredViewAsType(source, R.id.mp_old_pwd, "field 'oldPwdEdit'", EditText.class);
    target.oldPwdCheck = Utils.findRequiredViewAsType(source, R.id.mp_old_check, "field 'oldPwdCheck'", AppCompatCheckBox.class);
    target.newPwdEdit = Utils.findRequiredViewAsType(source, R.id.mp_new_pwd, "field 'newPwdEdit'", EditText.class);
    target.newPwdCheck = Utils.findRequiredViewAsType(source, R.id.mp_new_check, "field 'newPwdCheck'", AppCompatCheckBox.class);
    target.repeatPwdEdit = Utils.findRequiredViewAsType(source, R.id.mp_repeat_new_pwd, "field 'repeatPwdEdit'", EditText.class);
    target.repeatPwdCheck = Utils.findRequiredViewAsType(source, R.id.mp_repeat_new_check, "field 'repeatPwdCheck'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.mp_btn, "method 'onViewClicked'");
    mpBtnView = view;
    // doClick forwards the actual clicked view, so the single onViewClicked method can tell the
    // two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mp_forget, "method 'onViewClicked'");
    mpForgetView = view;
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
    // this.target is read into a local and cleared first, so a second unbind call throws
    // IllegalStateException instead of clearing the fields again.
    ModifyPwdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountText = null;
    target.oldPwdEdit = null;
    target.oldPwdCheck = null;
    target.newPwdEdit = null;
    target.newPwdCheck = null;
    target.repeatPwdEdit = null;
    target.repeatPwdCheck = null;

    // The anonymous listeners capture target, so removing them drops those references even if the
    // views are kept elsewhere.
    mpBtnView.setOnClickListener(null);
    mpBtnView = null;
    mpForgetView.setOnClickListener(null);
    mpForgetView = null;
  }
}
