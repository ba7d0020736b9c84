/*
 * Drives the registration form. Seven text watchers keep one flag per input, and the submit button
 * is enabled and restyled only while all seven fields hold text. Tapping the code button checks
 * the phone length, locks that button, starts a countdown that later unlocks it, and asks the
 * presenter to send a code. Tapping submit trims every field, runs length and email checks, and
 * passes the values to the presenter. The presenter answers through showError or
 * onRegisterSuccess. initData installs the watchers and creates the countdown helper that the
 * click handler and onDestroy rely on.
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
import com.quaterio.integral.utils.ValidateUtils;

import unnamed.CountDownListener;

public class RegisterFragment extends BaseFrameFragment<RegisterPresenter,AuthRemoteModel> implements RegisterView {

    /**
     * The view fields below are filled in by RegisterFragment_ViewBinding when the layout is bound
     * and are set back to null by its unbind, so they are usable only between those two calls.
     */
    @BindView(R.id.reg_mobile)
    EditText mobileEdit;
    @BindView(R.id.reg_code_pass)
    EditText codeEdit;
    @BindView(R.id.reg_code_btn)
    TextView sendCodeBtn;
    @BindView(R.id.reg_name)
    EditText nameEdit;
    @BindView(R.id.reg_email)
    EditText emailEdit;
    @BindView(R.id.reg_company)
    EditText companyEdit;
    @BindView(R.id.reg_duty)
    EditText dutyEdit;
    @BindView(R.id.reg_pwd)
    EditText pwdEdit;
    @BindView(R.id.reg_btn)
    Button registerBtn;


    /**
     * One flag per input, true while that field's raw text is non-empty. All start false to match
     * the empty form. Whitespace counts as text here, because trimming happens only when the
     * values are read on submit.
     */
    private boolean mobileFilled,codeFilled,nameFilled,emailFilled,companyFilled,dutyFilled,pwdFilled;


    /**
     * Created in initCountDown. The code-button click starts it and onDestroy cancels it.
     */
    private CountDownHelper countDownTimer;

    /**
     * Attaches a watcher to each of the seven inputs. Each watcher updates only its own flag and
     * then recomputes the button from all flags, so the order in which fields are filled does not
     * matter.
     */
    private void initTextWatchers() {
        mobileEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Length is read from the new text, so deleting the last character drops the flag
                // back to false.
                if (charSequence.length() > 0) {
                    mobileFilled = true;
                } else {
                    mobileFilled = false;
                }
                // Called on every edit. The result depends on all seven flags, so no single field
                // can enable the button by itself.
                updateRegisterButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    codeFilled = true;
                } else {
                    codeFilled = false;
                }
                updateRegisterButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    nameFilled = true;
                } else {
                    nameFilled = false;
                }
                updateRegisterButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    emailFilled = true;
                } else {
                    emailFilled = false;
                }
                updateRegisterButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        companyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    companyFilled = true;
                } else {
                    companyFilled = false;
                }
                updateRegisterButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        dutyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    dutyFilled = true;
                } else {
                    dutyFilled = false;
                }
                updateRegisterButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        pwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    pwdFilled = true;
                } else {
                    pwdFilled = false;
                }
                updateRegisterButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * The button is enabled only when all seven flags are true. With six fields filled and the
     * password empty, it stays disabled with the false background. Enabled state and background
     * are always set together, so the button's look matches whether clicks are accepted.
     */
    private void updateRegisterButton() {
        if (nameFilled && mobileFilled && codeFilled && emailFilled && companyFilled
                && dutyFilled && pwdFilled ){
            registerBtn.setEnabled(true);
            registerBtn.setBackground(getResources().getDrawable(R.drawable.bg_login_true));
        } else {
            registerBtn.setEnabled(false);
            registerBtn.setBackground(getResources().getDrawable(R.drawable.bg_login_false));
        }
    }

    /**
     * Plain factory with no arguments bundle, which matches the empty parseArguments.
     */
    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_register;
    }

    /**
     * The helper is created with 60L. Each tick writes the count it reports into the code button
     * label. On finish the label returns to the resend text and the button is enabled again,
     * undoing the disable done on click.
     */
    private void initCountDown() {
        countDownTimer = new CountDownHelper(60L);
        countDownTimer.setListener(new CountDownListener() {
            @Override
            public void onTick(int i) {
                sendCodeBtn.setText("重新发送("+i+"s)");
            }

            @Override
            public void onFinish() {
                sendCodeBtn.setText("重新发送");
                sendCodeBtn.setEnabled(true);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to the code button once the fragment is
        // destroyed.
        countDownTimer.cancel();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The watchers react only to later edits, so the disabled state for the initially empty
        // form has to be set here.
        registerBtn.setEnabled(false);
        initTextWatchers();
        initCountDown();
    }

    @Override
    public void parseArguments(Bundle argument) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.reg_code_btn,R.id.reg_back,R.id.reg_btn})
    public void registerClicked(View view) {
        // Routes clicks from all three bound views. The ViewBinding listeners already drop rapid
        // repeat taps.
        switch (view.getId()){
            case R.id.reg_back:
                activity.onBackPressed();
                break;
            case R.id.reg_code_btn:
                String mobile = mobileEdit.getText().toString().trim();
                // Only a lower bound is checked. A 10-character entry shows the toast and leaves
                // the button and countdown untouched, while 11 or more characters pass.
                if (mobile.length() < 11) {
                    getToaster().showToast("手机号不得小于11位");
                    return;
                }
                // The button is disabled before the countdown starts, so further taps cannot
                // restart it; onFinish re-enables it.
                sendCodeBtn.setEnabled(false);
                countDownTimer.start();
                presenter.sendRegisterCode(mobile);
                break;
            case R.id.reg_btn:
                // This branch runs only while the button is enabled, which means all seven fields
                // had text. The values are trimmed here, before validation.
                String mobilePhone = mobileEdit.getText().toString().trim();
                String code = codeEdit.getText().toString().trim();
                String name = nameEdit.getText().toString().trim();
                String email = emailEdit.getText().toString().trim();
                String company = companyEdit.getText().toString().trim();
                String duty = dutyEdit.getText().toString().trim();
                String pwd = pwdEdit.getText().toString().trim();
                // Name, company and duty are not checked beyond being filled. The first failed
                // check shows its toast and stops the request.
                if (!validateInput(mobilePhone,code,pwd,email)) return;
                presenter.register(name, mobilePhone, code, email, company,
                        duty, pwd);
                break;
        }
    }

    /**
     * Checks run in the order phone, code, password, email and stop at the first failure. The
     * phone needs at least 11 characters and the code at least 6. The password must be 6 to 15
     * characters inclusive, so 5 or 16 is rejected and 6 or 15 passes. The email test is delegated
     * to ValidateUtils.isEmail.
     */
    private boolean validateInput(String phone, String code, String pwd, String email) {
        if (phone.length() < 11) {
            getToaster().showToast("手机号不得小于11位");
            return false;
        }
        if (code.length() < 6) {
            getToaster().showToast("验证码位数错误");
            return false;
        }
        if (pwd.length() < 6 || pwd.length() > 15) {
            getToaster().showToast("请输入6-15位密码");
            return false;
        }
        if (!ValidateUtils.isEmail(email)) {
            getToaster().showToast("邮箱格式错误");
            return false;
        }
        return true;
    }

    /**
     * Messages from the presenter are shown as toasts through the base fragment's toaster.
     */
    @Override
    public void showError(String message) {
        getToaster().showToast(message);
    }

    /**
     * Shows the success toast, then leaves the form through the activity's back handling.
     */
    @Override
    public void onRegisterSuccess() {
        getToaster().showToast("注册成功");
        activity.onBackPressed();
    }
}
