/*
 * Attaches LaunchFragment's two annotated view fields to the inflated layout, failing if either id
 * is missing or has the wrong type, and clears them in unbind.
 */
package com.quaterio.integral.ui.launch;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quaterio.integral.R;

public class LaunchFragment_ViewBinding implements Unbinder {
  private LaunchFragment target;

  @UiThread
  public LaunchFragment_ViewBinding(LaunchFragment target, View source) {
    this.target = target;

    target.launchBg = Utils.findRequiredViewAsType(source, R.id.launch_bg, "field 'launchBg'", SimpleDraweeView.class);
    target.jumpBtn = Utils.findRequiredViewAsType(source, R.id.launch_jump, "field 'jumpBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaunchFragment target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.launchBg = null;
    target.jumpBtn = null;
  }
}
