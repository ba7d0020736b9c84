/*
 * Wires MyFragment's three view fields and five click targets to a layout through Butter Knife,
 * and undoes that wiring. Every click target gets a debouncing listener that forwards to myClick.
 * unbind, which may run only once, nulls the fields and detaches each listener.
 */
package com.quaterio.integral.ui.main.child;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quaterio.integral.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind call throws.
   */
  private MyFragment target;

  /**
   * These views are kept only so unbind can detach their listeners.
   */
  private View viewHeadLayout;

  private View viewSign;

  private View viewSafe;

  private View viewSuggest;

  private View viewAbout;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type.
    target.headPic = Utils.findRequiredViewAsType(source, R.id.my_head, "field 'headPic'", SimpleDraweeView.class);
    target.mobileText = Utils.findRequiredViewAsType(source, R.id.my_mobile, "field 'mobileText'", TextView.class);
    target.authIcon = Utils.findRequiredViewAsType(source, R.id.my_auth_icon, "field 'authIcon'", ImageView.class);
    // Click-only views get no field on the fragment.
    view = Utils.findRequiredView(source, R.id.my_head_layout, "method 'myClick'");
    viewHeadLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_sign, "method 'myClick'");
    viewSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_safe, "method 'myClick'");
    viewSafe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_suggest, "method 'myClick'");
    viewSuggest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_about, "method 'myClick'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // Fails on a second call because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headPic = null;
    target.mobileText = null;
    target.authIcon = null;

    // Detaching drops the reference to the fragment that each listener captured.
    viewHeadLayout.setOnClickListener(null);
    viewHeadLayout = null;
    viewSign.setOnClickListener(null);
    viewSign = null;
    viewSafe.setOnClickListener(null);
    viewSafe = null;
    viewSuggest.setOnClickListener(null);
    viewSuggest = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
  }
}
