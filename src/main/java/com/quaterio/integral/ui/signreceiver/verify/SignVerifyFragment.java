/*
 * Runs a phone verification form: a mobile field, a code field, a send-code button with a
 * countdown, and a verify button. Two text watchers keep one flag per field and recompute the
 * verify button's enabled state and background whenever either field changes. Tapping send-code
 * with a long enough number disables that button, starts the countdown and asks the presenter to
 * send an SMS code. The countdown's finish re-enables the button.
 */
package com.quaterio.integral.ui.signreceiver.verify;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.integral.R;
import com.quaterio.integral.frame.base.BaseFrameFragment;
import com.quaterio.integral.ui.widget.CountDownHelper;

import unnamed.CountDownListener;

@Deprecated
public class SignVerifyFragment extends BaseFrameFragment<SignVerifyPresenterImpl, SignVerifyRemoteModel>
        implements SignVerifyView {

    @BindView(R.id.verify_mobile)
    EditText mobileEdit;
    @BindView(R.id.verify_code)
    EditText codeEdit;
    @BindView(R.id.verify_code_btn)
    TextView codeBtn;
    @BindView(R.id.verify_btn)
    Button verifyBtn;
    private CountDownHelper countDownTimer;

    /**
     * Track whether each field holds at least one character; the verify button depends on both.
     */
    private boolean mobileFilled;
    private boolean codeFilled;

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_sign_verify;
    }

    @Override
    public void parseArguments(Bundle arguments) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Starts disabled because both flags begin false; the watchers only run on later edits.
        verifyBtn.setEnabled(false);
        bindTextWatchers();
        initCountDown();
    }

    private void bindTextWatchers() {
        mobileEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length counts spaces too, so a field holding only a space counts as filled here,
                // while the send-code check below trims.
                if (s.length() > 0) {
                    mobileFilled = true;
                } else {
                    mobileFilled = false;
                }
                updateVerifyButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    codeFilled = true;
                } else {
                    codeFilled = false;
                }
                updateVerifyButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Enabled state and background always change together, so the button's look matches whether it
     * accepts clicks.
     */
    private void updateVerifyButton() {
        if (mobileFilled && codeFilled) {
            verifyBtn.setEnabled(true);
            verifyBtn.setBackground(getResources().getDrawable(R.drawable.bg_login_true));
        } else {
            verifyBtn.setEnabled(false);
            verifyBtn.setBackground(getResources().getDrawable(R.drawable.bg_login_false));
        }
    }

    @Override
    public void showEmptyState() {

    }

    private void initCountDown() {
        // Created once per initData with 60 as its length, then reused by every send-code tap.
        countDownTimer = new CountDownHelper(60L);
        countDownTimer.setListener(new CountDownListener() {
            @Override
            public void onTick(int remainedTime) {
                // Shows the remaining count in the button text on each tick while the button stays
                // disabled.
                codeBtn.setText("重新发送(" + remainedTime + "s)");
            }

            @Override
            public void onFinish() {
                codeBtn.setText("重新发送");
                codeBtn.setEnabled(true);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its listener no longer writes to the button after the fragment is
        // gone.
        countDownTimer.cancel();
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.verify_back_btn, R.id.verify_code_btn, R.id.verify_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.verify_code_btn:
                String mobileNum = mobileEdit.getText().toString().trim();
                // The check runs on the trimmed text, so a 10-digit number with trailing spaces is
                // still rejected; 11 or more characters pass.
                if (mobileNum.length() < 11) {
                    getToaster().showToast("手机号不得小于11位");
                } else {
                    // The button is disabled before the countdown starts and only onFinish
                    // re-enables it, so repeated taps cannot resend in the meantime.
                    codeBtn.setEnabled(false);
                    countDownTimer.start();
                    presenter.sendVerifyCode(mobileNum);
                }
                break;
            case R.id.verify_back_btn:
                activity.onBackPressed();
                break;
        }
    }

}
