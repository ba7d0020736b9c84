/*
 * Signs a user in either by password or by SMS code, using one input field whose role switches
 * with the mode. initData shows the agreement dialog when prefs ask for it, disables the login
 * button, attaches listeners, enters password mode and builds the 60-second resend countdown.
 * Watchers are attached before showPasswordLogin, so its clearing of the field updates the flags.
 * btnClick handles every click: switching modes, sending a code, opening the reset screen, or
 * validating input and calling the presenter. Results return through onLoginSuccess, which opens
 * the main screen and finishes the activity, or showError.
 */
package com.quaterio.integral.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.integral.R;
import com.quaterio.integral.frame.base.BaseFrameFragment;
import com.quaterio.integral.ui.login.dialog.AgreementDialog;
import com.quaterio.integral.ui.main.MainActivity;
import com.quaterio.integral.ui.widget.CountDownHelper;

import unnamed.CountDownListener;
import unnamed.Digests;

public class LoginFragment extends BaseFrameFragment<LoginPresenter, AuthRemoteModel> implements LoginView {

    @BindView(R.id.login_radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.login_mobile)
    EditText mobileEdit;
    @BindView(R.id.login_code_pass)
    EditText codeAndPwdEdit;
    @BindView(R.id.login_eye_btn)
    AppCompatCheckBox eyeCheckBox;
    @BindView(R.id.login_code_btn)
    TextView sendCodeBtn;
    @BindView(R.id.login_notify_text)
    TextView notifyText;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.login_change)
    TextView changeBtn;
    @BindView(R.id.login_forget)
    TextView forgetBtn;

    /**
     * loginMode holds one of these two values and decides in btnClick which presenter call a login
     * press makes.
     */
    private static final int LOGIN_PWD_MODE = 1;
    private static final int LOGIN_SMS_MODE = 2;
    private int loginMode = LOGIN_PWD_MODE;

    private CountDownHelper countDown;
    private boolean mobileFilled;
    /**
     * codeFilled tracks codeAndPwdEdit in both modes, since that one field holds either the
     * password or the SMS code.
     */
    private boolean codeFilled;

    private AgreementDialog agreementDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getPrefs().shouldShowAgreement()) showAgreement();
        loginBtn.setEnabled(false);
        setupListeners();
        showPasswordLogin();
        setupCountDown();
    }

    private void setupListeners() {
        // 设置单选按钮监听
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_login:
                        showPasswordLogin();
                        break;
                    // Register opens as its own fragment and the group is set back to login, so
                    // the login radio is checked when the user returns. That check fires this
                    // listener again and runs showPasswordLogin, which clears the password/code
                    // field.
                    case R.id.radio_register:
                        showFragment(RegisterFragment.newInstance(), RegisterFragment.class.getName(), true);
                        radioGroup.check(R.id.radio_login);
                        break;
                }
            }
        });

        // 设置密码显示隐藏开关监听
        eyeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // 显示密码
                    codeAndPwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    // 隐藏密码
                    codeAndPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });

        // 设置手机号TextWatcher
        mobileEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) mobileFilled = true;
                else mobileFilled = false;
                updateLoginButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 设置验证码/密码TextWatcher
        codeAndPwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) codeFilled = true;
                else codeFilled = false;
                updateLoginButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Both flags must be true. Every mode switch empties codeAndPwdEdit, whose watcher then clears
     * codeFilled, so the button turns off after each switch until the field is refilled.
     */
    private void updateLoginButton() {
        if (mobileFilled && codeFilled) {
            loginBtn.setEnabled(true);
            loginBtn.setBackground(getResources().getDrawable(R.drawable.bg_login_true));
        } else {
            loginBtn.setEnabled(false);
            loginBtn.setBackground(getResources().getDrawable(R.drawable.bg_login_false));
        }
    }

    /**
     * Password mode hides the code button, shows the eye toggle and forget link, allows up to 20
     * characters and masks the text. changeBtn then shows code_text, which btnClick reads to
     * choose the next mode.
     */
    private void showPasswordLogin() {
        loginMode = LOGIN_PWD_MODE;
        sendCodeBtn.setVisibility(View.GONE);
        eyeCheckBox.setVisibility(View.VISIBLE);
        changeBtn.setVisibility(View.VISIBLE);
        forgetBtn.setVisibility(View.VISIBLE);
        codeAndPwdEdit.setText("");
        codeAndPwdEdit.setHint(getResources().getString(R.string.pwd_hint));
        codeAndPwdEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        changeBtn.setText(getResources().getString(R.string.code_text));
        loginBtn.setText(getResources().getString(R.string.login_text));
        codeAndPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    /**
     * SMS mode takes number input capped at 6 characters and hides the eye toggle and forget link.
     * changeBtn shows pwd_text, so the next press returns to password mode.
     */
    private void showSmsLogin() {
        loginMode = LOGIN_SMS_MODE;
        sendCodeBtn.setVisibility(View.VISIBLE);
        eyeCheckBox.setVisibility(View.GONE);
        forgetBtn.setVisibility(View.GONE);
        changeBtn.setVisibility(View.VISIBLE);
        codeAndPwdEdit.setText("");
        codeAndPwdEdit.setHint(getResources().getString(R.string.sms_hint));
        codeAndPwdEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        changeBtn.setText(getResources().getString(R.string.pwd_text));
        loginBtn.setText(getResources().getString(R.string.login_text));
        codeAndPwdEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_login;
    }

    private void setupCountDown() {
        // Counts down from 60. Each tick writes the remaining seconds into sendCodeBtn, and
        // onFinish restores the label and enables the button again.
        countDown = new CountDownHelper(60L);
        countDown.setListener(new CountDownListener() {
            @Override
            public void onTick(int second) {
                sendCodeBtn.setText("重新发送(" + second + "s)");
            }

            @Override
            public void onFinish() {
                sendCodeBtn.setText("重新发送");
                sendCodeBtn.setEnabled(true);
            }
        });
    }

    @OnClick({R.id.login_back, R.id.login_btn, R.id.login_change, R.id.login_code_btn, R.id.login_forget})
    void btnClick(View view) {
        switch (view.getId()) {
            case R.id.login_back:
                activity.onBackPressed();
                break;
            case R.id.login_btn:
                String mobile = mobileEdit.getText().toString().trim();
                String codeOrPwd = codeAndPwdEdit.getText().toString().trim();
                // In password mode the password gets no length check and is hashed with
                // Digests before it reaches the presenter. The SMS code is passed on as
                // typed.
                switch (loginMode) {
                    case LOGIN_PWD_MODE:
                        // Passing null skips the code check, so only the mobile length is
                        // validated in password mode.
                        if (!validateInput(mobile, null)) return;
                        presenter.loginByPassword(mobile, Digests.INSTANCE.hash(codeOrPwd));
                        break;
                    case LOGIN_SMS_MODE:
                        // Together with the 6-character input filter, this check accepts exactly 6
                        // characters; for example, "12345" is rejected with a toast.
                        if (!validateInput(mobile, codeOrPwd)) return;
                        presenter.loginByCode(mobile, codeOrPwd);
                        break;
                }
                break;
            case R.id.login_change:
                // The target mode is read from changeBtn's label rather than from loginMode. In
                // password mode the label equals code_text, so a press goes to SMS mode; any other
                // label returns to password mode.
                if (TextUtils.equals(changeBtn.getText().toString(), getResources().getString(R.string.code_text))) {
                    showSmsLogin();
                } else {
                    showPasswordLogin();
                }
                break;
            case R.id.login_code_btn:
                String mobile1 = mobileEdit.getText().toString().trim();
                // Short numbers stop here, before the button is disabled or the countdown starts.
                if (mobile1.length() < 11) {
                    getToaster().showToast("手机号不得小于11位");
                    return;
                }
                sendCodeBtn.setEnabled(false);
                countDown.start();
                presenter.sendVerifyCode(mobile1);
                break;
            case R.id.login_forget:
                showFragment(ForgetFragment.newInstance(), ForgetFragment.class.getName(), true);
                break;
        }
    }

    @Override
    public void showError(String msg) {
        getToaster().showToast(msg);
        // Re-enables the code button on any reported error, even while the countdown is still
        // running.
        sendCodeBtn.setEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // countDown is created in initData. Cancelling stops ticks from writing to sendCodeBtn
        // after destroy.
        countDown.cancel();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onLoginSuccess() {
        getToaster().showToast("登录成功");
        MainActivity.launch(activity);
        activity.finish();
    }

    /**
     * Shows a toast and returns false at the first failing rule: the mobile is under 11
     * characters, then a non-null code is under 6 characters. Otherwise it returns true.
     */
    private boolean validateInput(String mobile, String code) {
        if (mobile.length() < 11) {
            getToaster().showToast("手机号不得小于11位");
            return false;
        }
        if (code != null && code.length() < 6) {
            getToaster().showToast("验证码位数错误");
            return false;
        }
        return true;
    }

    /**
     * Reuses a single dialog instance and skips show when it is already added, so repeated calls
     * don't stack dialogs.
     */
    private void showAgreement() {
        if (agreementDialog == null)
            agreementDialog = AgreementDialog.newInstance();
        if (!agreementDialog.isAdded())
            agreementDialog.show(getFragmentManager(), AgreementDialog.class.getName());
    }
}
