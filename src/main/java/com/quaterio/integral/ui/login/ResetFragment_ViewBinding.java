/*
 * Binds ResetFragment's password field, next button and eye checkbox from the layout. It routes
 * next and back clicks to onViewClicked through debouncing listeners. In unbind it clears those
 * fields and listeners, exactly once.
 */
package com.quaterio.integral.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.integral.R;

public class ResetFragment_ViewBinding implements Unbinder {
  private ResetFragment target;

  private View viewNext;

  private View viewBack;

  @UiThread
  public ResetFragment_ViewBinding(final ResetFragment target, View source) {
    this.target = target;

    View view;
    target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.reset_pwd, "field 'pwdEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reset_btn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.reset_btn, "field 'nextBtn'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The checkbox is bound without a click listener; the fragment installs its checked-state
    // listener itself.
    target.eyeCheckBox = Utils.findRequiredViewAsType(source, R.id.reset_eye_btn, "field 'eyeCheckBox'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.reset_back, "method 'onViewClicked'");
    viewBack = view;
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
    ResetFragment target = this.target;
    // Throws on a second call, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwdEdit = null;
    target.nextBtn = null;
    target.eyeCheckBox = null;

    // Listeners are removed so the views no longer reference the fragment.
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
