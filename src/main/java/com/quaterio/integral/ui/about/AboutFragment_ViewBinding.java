/*
 * Binds AboutFragment to its inflated layout. The constructor stores the two version text views in
 * the fragment, then gives each of the four clickable rows a debouncing listener that forwards to
 * onViewClicked, which tells the rows apart by id. unbind reverses this work and may run only
 * once, because a second call throws IllegalStateException.
 */
package com.quaterio.integral.ui.about;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.integral.R;

public class AboutFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value here is how a repeated unbind is detected.
   */
  private AboutFragment target;

  /**
   * Each clickable row is kept so that unbind can later detach its listener.
   */
  private View suggestButton;

  private View serviceButton;

  private View policyButton;

  private View checkVersionButton;

  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming this field if the id is missing or the view is
    // not a TextView.
    target.currentVersionText = Utils.findRequiredViewAsType(source, R.id.about_version, "field 'currentVersionText'", TextView.class);
    target.aboutVersionText = Utils.findRequiredViewAsType(source, R.id.about_version_text, "field 'aboutVersionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_suggest, "method 'onViewClicked'");
    suggestButton = view;
    // A debouncing listener ignores rapid repeat taps, so a double tap opens one page instead of
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_service, "method 'onViewClicked'");
    serviceButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_policy, "method 'onViewClicked'");
    policyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_check_version, "method 'onViewClicked'");
    checkVersionButton = view;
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
    AboutFragment target = this.target;
    // The target doubles as the bound flag, so a second unbind fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentVersionText = null;
    target.aboutVersionText = null;

    // Removing the listeners drops their captured references to the fragment.
    suggestButton.setOnClickListener(null);
    suggestButton = null;
    serviceButton.setOnClickListener(null);
    serviceButton = null;
    policyButton.setOnClickListener(null);
    policyButton = null;
    checkVersionButton.setOnClickListener(null);
    checkVersionButton = null;
  }
}
