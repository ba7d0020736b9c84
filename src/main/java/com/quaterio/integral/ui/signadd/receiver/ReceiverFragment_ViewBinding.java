/*
 * Connects ReceiverFragment's annotated fields and click handler to the inflated layout. The
 * constructor looks up each id in source, casts the view and assigns it to the fragment. It also
 * attaches debouncing click listeners that forward to onViewClicked. The four clickable views are
 * kept in fields so unbind can detach their listeners. unbind clears every reference and may run
 * only once per binding.
 */
package com.quaterio.integral.ui.signadd.receiver;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.integral.R;

public class ReceiverFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null marks a binding that has already been
   * released.
   */
  private ReceiverFragment target;

  private View datelineView;

  private View receiverBtnView;

  private View companyDatelineView;

  private View backBtnView;

  /**
   * The findRequired lookups throw if an id is missing from source or has the wrong view type, so
   * the layout must contain every id used here.
   */
  @UiThread
  public ReceiverFragment_ViewBinding(final ReceiverFragment target, View source) {
    this.target = target;

    View view;
    target.contractNameEdit = Utils.findRequiredViewAsType(source, R.id.receiver_contract_name, "field 'contractNameEdit'", TextView.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.receiver_name, "field 'nameEdit'", EditText.class);
    target.mobileEdit = Utils.findRequiredViewAsType(source, R.id.receiver_mobile, "field 'mobileEdit'", EditText.class);
    // Views that carry both a field and a click handler are found once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.receiver_dateline, "field 'datelineEdit' and method 'onViewClicked'");
    target.datelineEdit = Utils.castView(view, R.id.receiver_dateline, "field 'datelineEdit'", TextView.class);
    datelineView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, which also limits
    // double taps on the submit button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.companyNameEdit = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyNameEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.receiver_btn, "field 'receiverBtn' and method 'onViewClicked'");
    target.receiverBtn = Utils.castView(view, R.id.receiver_btn, "field 'receiverBtn'", Button.class);
    receiverBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rgOfferType = Utils.findRequiredViewAsType(source, R.id.rg_offer_type, "field 'rgOfferType'", RadioGroup.class);
    target.rbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rbCompany'", RadioButton.class);
    target.rbPersonal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'rbPersonal'", RadioButton.class);
    target.companyMobile = Utils.findRequiredViewAsType(source, R.id.company_mobile, "field 'companyMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.company_dateline, "field 'companyDateline' and method 'onViewClicked'");
    target.companyDateline = Utils.castView(view, R.id.company_dateline, "field 'companyDateline'", TextView.class);
    companyDatelineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.llPersonal = Utils.findRequiredViewAsType(source, R.id.ll_personal, "field 'llPersonal'", LinearLayout.class);
    // The back button has no field in the fragment; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.receiver_back_btn, "method 'onViewClicked'");
    backBtnView = view;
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
    ReceiverFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contractNameEdit = null;
    target.nameEdit = null;
    target.mobileEdit = null;
    target.datelineEdit = null;
    target.companyNameEdit = null;
    target.receiverBtn = null;
    target.rgOfferType = null;
    target.rbCompany = null;
    target.rbPersonal = null;
    target.companyMobile = null;
    target.companyDateline = null;
    target.llCompany = null;
    target.llPersonal = null;

    // Removing the listeners drops the views' references to the fragment held through the
    // anonymous listeners.
    datelineView.setOnClickListener(null);
    datelineView = null;
    receiverBtnView.setOnClickListener(null);
    receiverBtnView = null;
    companyDatelineView.setOnClickListener(null);
    companyDatelineView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
