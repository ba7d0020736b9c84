/*
 * Lets a user reset a password with a mobile number, an SMS code and a new password. initData
 * disables the submit button, attaches text watchers whose three filled flags drive
 * updateNextButton, and builds a 60-second resend countdown. Clicks arrive through onViewClicked.
 * The code button checks the number length, disables itself, starts the countdown and asks the
 * presenter to send a code. The submit button checks the password length and passes the hashed
 * password to the presenter, which answers through onResetSuccess (toast, then leave the screen)
 * or showError.
 */
package com.quaterio.integral.ui.login;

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
import unnamed.Digests;

public class ForgetFragment extends BaseFrameFragment<ForgetPasswordPresenter, AuthRemoteModel> implements ForgetPasswordView {

    @BindView(R.id.forget_mobile)
    EditText mobileEdit;
    @BindView(R.id.forget_pwd)
    EditText pwdEdit;
    @BindView(R.id.forget_code)
    EditText codeEdit;
    @BindView(R.id.forget_code_btn)
    TextView codeBtn;
    @BindView(R.id.forget_btn)
    Button nextBtn;

    private CountDownHelper countDown;

    // 输入框输入状态
    private boolean mobileFilled;
    private boolean pwdFilled;
    private boolean codeFilled;

    /**
     * Each watcher recomputes only its own flag from the current length on every change, so the
     * button follows the latest text of all three fields. For example, clearing the code field
     * sets codeFilled false and disables the button even when the other two fields are filled.
     */
    private void setupTextWatchers() {
        // 设置手机号TextWatcher
        mobileEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) mobileFilled = true;
                else mobileFilled = false;
                updateNextButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        pwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) pwdFilled = true;
                else pwdFilled = false;
                updateNextButton();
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
                if (s.length() > 0) codeFilled = true;
                else codeFilled = false;
                updateNextButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * All three flags must be true. Enabled state and background are switched together so the
     * button's look always matches whether it can be pressed.
     */
    private void updateNextButton() {
        if (mobileFilled && pwdFilled && codeFilled) {
            nextBtn.setEnabled(true);
            nextBtn.setBackground(getResources().getDrawable(R.drawable.bg_login_true));
        } else {
            nextBtn.setEnabled(false);
            nextBtn.setBackground(getResources().getDrawable(R.drawable.bg_login_false));
        }
    }

    public static ForgetFragment newInstance() {
        return new ForgetFragment();
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_forget;
    }

    private void setupCountDown() {
        // Counts down from 60. onTick shows the remaining seconds on the code button, and onFinish
        // restores the resend label and is the only place in this class that re-enables codeBtn
        // after a send.
        countDown = new CountDownHelper(60L);
        countDown.setListener(new CountDownListener() {
            @Override
            public void onTick(int second) {
                codeBtn.setText("重新发送(" + second + "s)");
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
        // countDown is created in initData, so this relies on initData having run. Cancelling
        // stops ticks from writing to codeBtn after the fragment is destroyed.
        countDown.cancel();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @OnClick({R.id.forget_back, R.id.forget_btn, R.id.forget_code_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_back:
                activity.onBackPressed();
                break;
            case R.id.forget_btn:
                String mobile = mobileEdit.getText().toString().trim();
                String pwd = pwdEdit.getText().toString().trim();
                String code = codeEdit.getText().toString().trim();
                // Length is measured after trim, so surrounding spaces don't count. For example, 5
                // characters stops here with a toast, while 6 through 15 pass. Mobile and code get
                // no check here beyond the button only being enabled when all three fields are
                // non-empty.
                if (pwd.length() < 6 || pwd.length() > 15) {
                    getToaster().showToast("请输入6-15位密码");
                    return;
                }
                // The presenter receives the Digests hash of the password, not the typed text.
                presenter.resetPassword(mobile, code, Digests.INSTANCE.hash(pwd));
                break;
            case R.id.forget_code_btn:
                String mobile1 = mobileEdit.getText().toString().trim();
                // Numbers shorter than 11 characters stop before the button is disabled or the
                // countdown starts, so the user can correct the number and tap again at once.
                if (mobile1.length() < 11) {
                    getToaster().showToast("手机号不得小于11位");
                    return;
                }
                // The button stays disabled from here until the countdown's onFinish enables it
                // again.
                codeBtn.setEnabled(false);
                countDown.start();
                presenter.sendSmsCode(mobile1);
                break;
        }
    }

    @Override
    public void onResetSuccess() {
        getToaster().showToast("修改成功");
        activity.onBackPressed();
    }

    @Override
    public void showError(String msg) {
        getToaster().showToast(msg);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Starts disabled because no watcher has fired yet. setupCountDown must run before any
        // code-button click, since onViewClicked calls countDown.start().
        nextBtn.setEnabled(false);
        setupTextWatchers();
        setupCountDown();
    }
}
