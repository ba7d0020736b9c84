/*
 * Binds SuggestFragment to its layout. The constructor stores the five form EditTexts in the
 * fragment and gives the commit button a debouncing listener that forwards to onViewClicked.
 * unbind sets those fields to null and removes the listener, and it throws IllegalStateException
 * if the binding was already cleared.
 */
package com.quaterio.integral.ui.about;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.integral.R;

public class SuggestFragment_ViewBinding implements Unbinder {
  private SuggestFragment target;

  private View commitButton;

  @UiThread
  public SuggestFragment_ViewBinding(final SuggestFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming its field if the id is missing or the view is not an
    // EditText.
    target.themeEdit = Utils.findRequiredViewAsType(source, R.id.suggest_theme, "field 'themeEdit'", EditText.class);
    target.describeEdit = Utils.findRequiredViewAsType(source, R.id.suggest_describe, "field 'describeEdit'", EditText.class);
    target.mobileEdit = Utils.findRequiredViewAsType(source, R.id.suggest_mobile, "field 'mobileEdit'", EditText.class);
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.suggest_email, "field 'emailEdit'", EditText.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.suggest_name, "field 'nameEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.suggest_commit, "method 'onViewClicked'");
    commitButton = view;
    // Debouncing keeps a fast double tap from running submitForm twice.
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
    SuggestFragment target = this.target;
    // A null target marks an unbind that has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.themeEdit = null;
    target.describeEdit = null;
    target.mobileEdit = null;
    target.emailEdit = null;
    target.nameEdit = null;

    // Detaching the listener stops the old button from calling into the unbound fragment.
    commitButton.setOnClickListener(null);
    commitButton = null;
  }
}
