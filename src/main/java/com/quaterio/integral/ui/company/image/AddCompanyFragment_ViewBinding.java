/*
 * Connects AddCompanyFragment's fields to views in the inflated layout and routes clicks on six
 * views to its onViewClicked. The constructor looks up each view by id and fails if a view is
 * absent or of the wrong type. It assigns each view to the fragment and keeps a private reference
 * to every clickable view, so unbind can later detach its listener. unbind must be called at most
 * once: it clears the fragment's view fields and all six listeners, and a second call throws
 * IllegalStateException.
 */
package com.quaterio.integral.ui.company.image;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quaterio.integral.R;

public class AddCompanyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private AddCompanyFragment target;

  private View licenseImageView;
  private View idFrontImageView;
  private View idBackImageView;
  /**
   * The two example rows and the next button have no field in the fragment; these references exist
   * only so unbind can remove their listeners.
   */
  private View licenseLayoutView;
  private View idLayoutView;
  private View nextButtonView;

  @UiThread
  public AddCompanyFragment_ViewBinding(final AddCompanyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view is not an
    // EditText, so a layout change that drops a view fails here rather than later.
    target.companyNameEdit = Utils.findRequiredViewAsType(source, R.id.com_name_edit, "field 'companyNameEdit'", EditText.class);
    // The three image views are both fields and click targets, so each is looked up once, then
    // cast and given a listener.
    view = Utils.findRequiredView(source, R.id.com_license_image, "field 'licenseImage' and method 'onViewClicked'");
    target.licenseImage = Utils.castView(view, R.id.com_license_image, "field 'licenseImage'", SimpleDraweeView.class);
    licenseImageView = view;
    // Filters rapid repeat clicks before forwarding to onViewClicked, which branches on the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.licenseCover = Utils.findRequiredViewAsType(source, R.id.com_license_cover, "field 'licenseCover'", TextView.class);
    view = Utils.findRequiredView(source, R.id.com_id_front_image, "field 'idFrontImage' and method 'onViewClicked'");
    target.idFrontImage = Utils.castView(view, R.id.com_id_front_image, "field 'idFrontImage'", SimpleDraweeView.class);
    idFrontImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idFrontCover = Utils.findRequiredViewAsType(source, R.id.com_id_front_cover, "field 'idFrontCover'", TextView.class);
    view = Utils.findRequiredView(source, R.id.com_id_back_image, "field 'idBackImage' and method 'onViewClicked'");
    target.idBackImage = Utils.castView(view, R.id.com_id_back_image, "field 'idBackImage'", SimpleDraweeView.class);
    idBackImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idBackCover = Utils.findRequiredViewAsType(source, R.id.com_id_back_cover, "field 'idBackCover'", TextView.class);
    target.textOne = Utils.findRequiredViewAsType(source, R.id.com_text_one, "field 'textOne'", TextView.class);
    target.textTwo = Utils.findRequiredViewAsType(source, R.id.com_text_two, "field 'textTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.com_license_layout, "method 'onViewClicked'");
    licenseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.com_id_layout, "method 'onViewClicked'");
    idLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.com_next_btn, "method 'onViewClicked'");
    nextButtonView = view;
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
    AddCompanyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyNameEdit = null;
    target.licenseImage = null;
    target.licenseCover = null;
    target.idFrontImage = null;
    target.idFrontCover = null;
    target.idBackImage = null;
    target.idBackCover = null;
    target.textOne = null;
    target.textTwo = null;

    // Listeners are removed before the references are dropped, so the detached views no longer
    // call into the fragment.
    licenseImageView.setOnClickListener(null);
    licenseImageView = null;
    idFrontImageView.setOnClickListener(null);
    idFrontImageView = null;
    idBackImageView.setOnClickListener(null);
    idBackImageView = null;
    licenseLayoutView.setOnClickListener(null);
    licenseLayoutView = null;
    idLayoutView.setOnClickListener(null);
    idLayoutView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
