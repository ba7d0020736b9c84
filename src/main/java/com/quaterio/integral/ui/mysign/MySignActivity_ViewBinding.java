/*
 * Wires MySignActivity's views. ms_image is found once, cast to SimpleDraweeView for signImage,
 * and given a debounced click listener that calls onViewClicked. ms_hint_text is bound to
 * hintText. unbind nulls both fields and removes the listener; a second unbind throws.
 */
package com.quaterio.integral.ui.mysign;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quaterio.integral.R;

public class MySignActivity_ViewBinding implements Unbinder {
  private MySignActivity target;

  private View clickView;

  @UiThread
  public MySignActivity_ViewBinding(MySignActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ms_image, "field 'signImage' and method 'onViewClicked'");
    target.signImage = Utils.castView(view, R.id.ms_image, "field 'signImage'", SimpleDraweeView.class);
    // The clicked view is kept so unbind can detach its listener after the target reference has
    // been cleared.
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.hintText = Utils.findRequiredViewAsType(source, R.id.ms_hint_text, "field 'hintText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signImage = null;
    target.hintText = null;

    // Removing the listener stops the view from calling back into an activity whose bindings are
    // gone.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
