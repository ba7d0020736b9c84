/*
 * Connects GuideFragment's annotated fields and click method to its inflated views. The
 * constructor looks up the pager and the enter text, requires both to exist, and routes taps on
 * that text to enterClick. unbind reverses this and may be called only once.
 */
package com.quaterio.integral.ui.launch;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.integral.R;

public class GuideFragment_ViewBinding implements Unbinder {
  private GuideFragment target;

  private View viewGuideText;

  @UiThread
  public GuideFragment_ViewBinding(final GuideFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.guide_viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.guide_text, "field 'enterBtn' and method 'enterClick'");
    target.enterBtn = Utils.castView(view, R.id.guide_text, "field 'enterBtn'", TextView.class);
    // Kept so that unbind can remove the click listener.
    viewGuideText = view;
    // DebouncingOnClickListener ignores further taps until the main thread has handled the current
    // one, so a double tap calls enterClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enterClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.enterBtn = null;

    viewGuideText.setOnClickListener(null);
    viewGuideText = null;
  }
}
