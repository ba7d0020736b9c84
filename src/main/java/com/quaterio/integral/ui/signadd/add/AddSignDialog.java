/*
 * Bottom-anchored dialog at 90% of screen width that offers a file choice and a template choice.
 * Each choice reports to the DialogCallback through onPrimary or onSecondary and then dismisses,
 * while cancel only dismisses.
 */
package com.quaterio.integral.ui.signadd.add;

import android.app.Dialog;

import com.quaterio.integral.R;
import com.quaterio.integral.common.BaseDialogFragment;

import unnamed.DialogCallback;

public class AddSignDialog extends BaseDialogFragment {

    public static AddSignDialog newInstance() {
        return new AddSignDialog();
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.dialog_add_sign;
    }

    /**
     * Must be set through setCallback before the user picks an option, or the click handlers
     * dereference null.
     */
    private DialogCallback callback;

    @Override
    public void initDialog(Dialog dialog) {
        setWidthRatio(0.9f);
        setCanceledOnTouchOutside(false);
        setBottomGravity();
        dialog.findViewById(R.id.ad_file).setOnClickListener(v -> {
            callback.onPrimary();
            dismiss();
        });
        dialog.findViewById(R.id.ad_template).setOnClickListener(v -> {
            callback.onSecondary();
            dismiss();
        });
        dialog.findViewById(R.id.ad_cancel).setOnClickListener(v -> dismiss());
    }

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }
}
