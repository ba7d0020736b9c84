/*
 * Wires AddBankFragment's seven view fields to the inflated layout and routes taps on the address
 * field and the confirm button to onViewClicked. The constructor fills the fields and attaches
 * listeners; unbind reverses both, and the two clickable views are kept in their own fields so
 * their listeners can be detached there.
 */
package com.quaterio.integral.ui.company.bank;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.integral.R;

public class AddBankFragment_ViewBinding implements Unbinder {
    private AddBankFragment target;
    
    private View             addressEditView;
    private View             confirmView;
    
    @UiThread
    public AddBankFragment_ViewBinding(AddBankFragment target, View source) {
        this.target = target;
        
        // Each lookup fails with an exception naming the field when the id is missing or the view
        // is of another type.
        target.companyName = Utils.findRequiredViewAsType(source, R.id.bank_company_name, "field 'companyName'", TextView.class);
        target.identityNameEdit = Utils.findRequiredViewAsType(source, R.id.bank_name_edit, "field 'identityNameEdit'", TextView.class);
        target.identityEdit = Utils.findRequiredViewAsType(source, R.id.bank_id_edit, "field 'identityEdit'", TextView.class);
        target.branchEdit = Utils.findRequiredViewAsType(source, R.id.bank_branch_edit, "field 'branchEdit'", EditText.class);
        target.bankEdit = Utils.findRequiredViewAsType(source, R.id.bank_bank_edit, "field 'bankEdit'", EditText.class);
        target.accountEdit = Utils.findRequiredViewAsType(source, R.id.bank_account_edit, "field 'accountEdit'", EditText.class);
        
        View view;
        // The address view is both a field and a click source, so it is found once as a plain
        // View, cast for the field, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.bank_address_edit, "field 'addressEdit' and method 'onViewClicked'");
        target.addressEdit = Utils.castView(view, R.id.bank_address_edit, "field 'addressEdit'", TextView.class);
        addressEditView = view;
        // DebouncingOnClickListener ignores a repeated tap arriving right after the previous one,
        // so a quick double tap is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The confirm button has no field; it is looked up only to receive the shared click
        // handler.
        view = Utils.findRequiredView(source, R.id.bank_confirm_btn, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }
    
    @Override
    @CallSuper
    public void unbind() {
        AddBankFragment target = this.target;
        // Calling unbind twice throws, since the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        
        target.companyName = null;
        target.identityNameEdit = null;
        target.identityEdit = null;
        target.branchEdit = null;
        target.bankEdit = null;
        target.accountEdit = null;
        target.addressEdit = null;
        
        addressEditView.setOnClickListener(null);
        addressEditView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
