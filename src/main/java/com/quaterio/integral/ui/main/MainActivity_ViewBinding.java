/*
 * Binds MainActivity's bottom bar and third radio button from the inflated view, and clears them
 * again on unbind.
 */
package com.quaterio.integral.ui.main;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.integral.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout, naming the field in
    // its message.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mRadioGroup'", RadioGroup.class);
    target.threeRadio = Utils.findRequiredViewAsType(source, R.id.radio_three, "field 'threeRadio'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled just below, so a second unbind throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.threeRadio = null;
  }
}
