/*
 * Collects a refusal reason in an 80%-width dialog and hands it to a ContractCallback. Cancel
 * reports null; refuse reports a Bundle with the trimmed text under "reason". The callback must be
 * set through setCallback before either button is tapped.
 */
package com.quaterio.integral.ui.main.child.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import com.quaterio.integral.R;
import com.quaterio.integral.common.BaseDialogFragment;

import unnamed.ContractCallback;

public class RefuseContractDialog extends BaseDialogFragment {

    public static RefuseContractDialog newInstance() {
        return new RefuseContractDialog();
    }

    private ContractCallback callback;

    @Override
    protected Integer getLayoutId() {
        return R.layout.dialog_refuse_contract;
    }

    @Override
    public void initDialog(Dialog dialog) {
        setWidthRatio(0.8f);
        setCanceledOnTouchOutside(false);
        EditText reasonEdit = dialog.findViewById(R.id.contract_name);
        dialog.findViewById(R.id.contract_cancel).setOnClickListener(v -> {

            callback.onResult(null);
            dismiss();
        });
        dialog.findViewById(R.id.tv_refuse).setOnClickListener(v -> {
            // Unlike the contract-name dialog, no emptiness check is made, so a blank field is
            // still sent as an empty "reason" string.
            String reason = reasonEdit.getText().toString().trim();
            Bundle bundle = new Bundle();
            bundle.putString("reason", reason);
            callback.onResult(bundle);
            dismiss();
        });
    }

    public void setCallback(ContractCallback callback) {
        this.callback = callback;
    }
}
