/*
 * Connects AddSignFragment to its inflated layout. Required views are looked up by id and cast
 * into the fragment's fields, and six clickable views get debounced listeners that all call
 * onViewClicked, which tells them apart by id. The binding keeps those six views so that unbind
 * can detach their listeners and drop every reference.
 */
package com.quaterio.integral.ui.signadd.add;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.integral.R;

public class AddSignFragment_ViewBinding implements Unbinder {
  private AddSignFragment target;

  /**
   * Clickable views are held only so unbind can remove their listeners.
   */
  private View viewAccountName;

  private View viewPicLayout;

  private View viewDraftsLayout;

  private View viewFileLayout;

  private View viewStart;

  private View viewStartByOther;

  @UiThread
  public AddSignFragment_ViewBinding(final AddSignFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when an id is missing, so every id here
    // must exist in the bound layout.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", FrameLayout.class);
    // sign_account_name is both the accountText field and a click target, so it is looked up once
    // and then cast separately.
    view = Utils.findRequiredView(source, R.id.sign_account_name, "field 'accountText' and method 'onViewClicked'");
    target.accountText = Utils.castView(view, R.id.sign_account_name, "field 'accountText'", TextView.class);
    viewAccountName = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap cannot, for example,
    // launch FileManageActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.spinner = Utils.findRequiredViewAsType(source, R.id.sign_spinner, "field 'spinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.sign_pic_layout, "method 'onViewClicked'");
    viewPicLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_drafts_layout, "method 'onViewClicked'");
    viewDraftsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_file_layout, "method 'onViewClicked'");
    viewFileLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_start, "method 'onViewClicked'");
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_start_by_other, "method 'onViewClicked'");
    viewStartByOther = view;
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
    AddSignFragment target = this.target;
    // A second unbind fails here because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are cleared so the fragment holds no views after unbind.
    target.topLayout = null;
    target.accountText = null;
    target.spinner = null;

    // Removing the listeners drops the anonymous classes that reference target.
    viewAccountName.setOnClickListener(null);
    viewAccountName = null;
    viewPicLayout.setOnClickListener(null);
    viewPicLayout = null;
    viewDraftsLayout.setOnClickListener(null);
    viewDraftsLayout = null;
    viewFileLayout.setOnClickListener(null);
    viewFileLayout = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewStartByOther.setOnClickListener(null);
    viewStartByOther = null;
  }
}
