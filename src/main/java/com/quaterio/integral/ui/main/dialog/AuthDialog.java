/*
 * Shows an 80%-width prompt that closes on an outside tap. Its one wired button calls
 * AuthCallback.onGoAuth and then dismisses, so setCallback must run before that button is tapped.
 */
package com.quaterio.integral.ui.main.dialog;

import android.app.Dialog;

import com.quaterio.integral.R;
import com.quaterio.integral.common.BaseDialogFragment;

import unnamed.AuthCallback;

public class AuthDialog extends BaseDialogFragment {

    public static AuthDialog newInstance() {
        return new AuthDialog();
    }

    private AuthCallback callback;

    @Override
    protected Integer getLayoutId() {
        return R.layout.dialog_auth;
    }

    @Override
    public void initDialog(Dialog dialog) {
        setWidthRatio(0.8f);
        setCanceledOnTouchOutside(true);
        dialog.findViewById(R.id.auth_go_auth).setOnClickListener(view -> {
            callback.onGoAuth();
            dismiss();
        });
    }

    public void setCallback(AuthCallback callback) {
        this.callback = callback;
    }
}
