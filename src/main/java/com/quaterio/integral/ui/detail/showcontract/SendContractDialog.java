/*
 * initDialog fills the phone number from prefs and wires the send-code and verify buttons. It
 * keeps verify disabled until a code is typed and creates a countdown of 60. Tapping send disables
 * that button and starts the countdown. Each tick relabels the button with the remaining count,
 * and the finish re-enables it. Dismissal cancels the countdown.
 */
package com.quaterio.integral.ui.detail.showcontract;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaterio.integral.APP;
import com.quaterio.integral.R;
import com.quaterio.integral.common.BaseDialogFragment;
import com.quaterio.integral.ui.widget.CountDownHelper;

import unnamed.ContractCallback;
import unnamed.CountDownListener;

/**
 * Phone verification dialog. It sends a code request (type 1) and a verification request (type 2)
 * through the ContractCallback from setCallback, which must be set before either button is
 * tapped.
 */
public class SendContractDialog extends BaseDialogFragment {
    private TextView phoneText;
    private EditText codeInput;
    private TextView sendCodeButton;
    private Button verifyButton;

    private ContractCallback callback;
    /**
     * Created by initCountDown at the end of initDialog. The click listeners set up earlier in
     * that method only use it once tapped, and by then initDialog has finished.
     */
    private CountDownHelper countDownTimer;

    @Override
    protected Integer getLayoutId() {
        return R.layout.dialog_send_contract;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for dismiss() and for the back key alike. countDownTimer is created in initDialog,
        // so this depends on initDialog having run.
        countDownTimer.cancel();
    }

    @Override
    public void initDialog(Dialog dialog) {
        setCanceledOnTouchOutside(false);
        phoneText = dialog.findViewById(R.id.verify_mobile);
        // Both requests read the phone number back from this view, trimmed, so the shown number is
        // the one sent.
        phoneText.setText(APP.getInstance().getPrefs().getMobile());
        codeInput = dialog.findViewById(R.id.verify_code);
        sendCodeButton = dialog.findViewById(R.id.verify_code_btn);
        verifyButton = dialog.findViewById(R.id.verify_btn);

        sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneText.getText().toString().trim();
                // Only the countdown's onFinish enables this button again, so each countdown
                // allows one code request.
                sendCodeButton.setEnabled(false);
                countDownTimer.start();
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("phone", phone);
                // A type 1 request carries the phone number but no code.
                callback.onResult(bundle);
            }
        });

        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneText.getText().toString().trim();
                // Enabling depends on the untrimmed length, so a code made only of spaces enables
                // verify yet is sent as an empty string.
                String code = codeInput.getText().toString().trim();
                //对其验证
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putString("phone", phone);
                bundle.putString("code", code);
                callback.onResult(bundle);
            }
        });
        // Starts disabled; the watcher added next is the only thing that enables it.
        verifyButton.setEnabled(false);
        addTextWatcher();
        initCountDown();
    }

    public void setCallback(ContractCallback callback) {
        this.callback = callback;
    }

    private void addTextWatcher() {
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing "1" gives length 1, which enables verify with bg_login_true. Deleting
                // back to an empty field disables it with bg_login_false.
                if (s.length() > 0) {
                    verifyButton.setEnabled(true);
                    verifyButton.setBackground(getResources().getDrawable(R.drawable.bg_login_true));
                } else {
                    verifyButton.setEnabled(false);
                    verifyButton.setBackground(getResources().getDrawable(R.drawable.bg_login_false));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    /**
     * No arguments are set; the callback must be supplied afterwards through setCallback.
     */
    public static SendContractDialog newInstance() {
        return new SendContractDialog();
    }

    private void initCountDown() {
        countDownTimer = new CountDownHelper(60L);
        countDownTimer.setListener(new CountDownListener() {
            @Override
            public void onTick(int remain) {
                // With remain at 42 the label reads the resend text followed by "(42s)".
                sendCodeButton.setText("重新发送(" + remain + "s)");
            }

            @Override
            public void onFinish() {
                // The count is dropped from the label, and this is the only place the send button
                // is enabled again.
                sendCodeButton.setText("重新发送");
                sendCodeButton.setEnabled(true);
            }
        });
    }
}
