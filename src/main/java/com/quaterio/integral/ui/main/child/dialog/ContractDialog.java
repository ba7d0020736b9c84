/*
 * Shows a dialog that asks for a contract name and reports the result through a ContractCallback.
 * Cancel reports null; send reports a Bundle holding the trimmed name under "contractName".
 * setCallback must be called before any button is tapped, because both handlers call the callback
 * directly.
 */
package com.quaterio.integral.ui.main.child.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.quaterio.integral.APP;
import com.quaterio.integral.R;
import com.quaterio.integral.common.BaseDialogFragment;

import unnamed.ContractCallback;

public class ContractDialog extends BaseDialogFragment {

    public static ContractDialog newInstance() {
        return new ContractDialog();
    }

    private ContractCallback callback;

    @Override
    protected Integer getLayoutId() {
        return R.layout.dialog_contract;
    }

    @Override
    public void initDialog(Dialog dialog) {
        // The dialog takes 80% of the width, and outside taps do not dismiss it, so the user must
        // pick cancel or send.
        setWidthRatio(0.8f);
        setCanceledOnTouchOutside(false);
        EditText contractName = dialog.findViewById(R.id.contract_name);
        dialog.findViewById(R.id.contract_cancel).setOnClickListener(v -> {

            callback.onResult(null);
            dismiss();
        });
        dialog.findViewById(R.id.contract_send).setOnClickListener(v -> {
            String name = contractName.getText().toString().trim();
            // An empty or whitespace-only name shows a toast and keeps the dialog open without
            // calling back; for example "  " trims to "" and stops here.
            if (TextUtils.isEmpty(name)) {
                APP.getInstance().getToaster().showToast("请输入合同名称");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("contractName", name);
            callback.onResult(bundle);
            dismiss();
        });
    }

    public void setCallback(ContractCallback callback) {
        this.callback = callback;
    }
}
