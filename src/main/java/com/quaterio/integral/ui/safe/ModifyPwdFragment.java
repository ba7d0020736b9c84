/*
 * Collects the old, new and repeated login password for the current account, checks the new pair
 * locally, and hands the account with the encoded old and new passwords to
 * SafePresenterImpl.modifyPassword. The presenter calls back onModifySuccess, which shows a toast
 * and asks the host activity to go back. Three check boxes each switch their own field between
 * masked and visible text. The forget link opens LoginActivity with argument 1 instead.
 */
package com.quaterio.integral.ui.safe;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.integral.R;
import com.quaterio.integral.frame.base.BaseFrameFragment;
import com.quaterio.integral.ui.login.LoginActivity;
import com.quaterio.integral.utils.KeyboardUtils;

import unnamed.Digests;

/**
 * Description:密码修改
 */
public class ModifyPwdFragment extends BaseFrameFragment<SafePresenterImpl, SafeModelImpl>
        implements ModifyPwdView {

    /**
     * These fields are assigned directly by ModifyPwdFragment_ViewBinding, so they must stay
     * non-private and non-final, and unbind sets them back to null.
     */
    @BindView(R.id.mp_account)
    TextView accountText;
    @BindView(R.id.mp_old_pwd)
    EditText oldPwdEdit;
    @BindView(R.id.mp_old_check)
    AppCompatCheckBox oldPwdCheck;
    @BindView(R.id.mp_new_pwd)
    EditText newPwdEdit;
    @BindView(R.id.mp_new_check)
    AppCompatCheckBox newPwdCheck;
    @BindView(R.id.mp_repeat_new_pwd)
    EditText repeatPwdEdit;
    @BindView(R.id.mp_repeat_new_check)
    AppCompatCheckBox repeatPwdCheck;

    public static ModifyPwdFragment newInstance() {
        return new ModifyPwdFragment();
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_modify_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        activity.setToolbarTitle("修改登录密码");
        // The account shown here is the same getPrefs().getMobile() value that onViewClicked
        // sends with the change request.
        accountText.setText("账户：" + getPrefs().getMobile());
        initPasswordToggles();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // SafeFragment writes its own title to the same activity toolbar, so this title is set
        // again each time this fragment becomes visible.
        if (!hidden) {
            activity.setToolbarTitle("修改登录密码");
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.mp_btn, R.id.mp_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mp_btn:
                KeyboardUtils.hideSoftInput(view);
                // Inputs are trimmed, so leading and trailing spaces neither count toward the 6-15
                // length check nor reach the presenter.
                String oldPwd = oldPwdEdit.getText().toString().trim();
                String newPwd = newPwdEdit.getText().toString().trim();
                String repeat = repeatPwdEdit.getText().toString().trim();
                if (!validatePasswords(newPwd, repeat)) {
                    return;
                }
                // Both passwords pass through Digests.INSTANCE.hash before the presenter
                // sees them, so SafeModelImpl and the API service receive the encoded values
                // rather than the typed text.
                presenter.modifyPassword(getPrefs().getMobile(), Digests.INSTANCE.hash(oldPwd), Digests.INSTANCE.hash(newPwd));
                break;
            case R.id.mp_forget:
                LoginActivity.start(activity, 1);
                break;
            default:
                break;
        }
    }

    /**
     * Each box affects only its own field. Checked sets TYPE_TEXT_VARIATION_VISIBLE_PASSWORD.
     * Unchecked restores TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD, which is the masked text
     * form.
     */
    private void initPasswordToggles() {
        oldPwdCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkBox, boolean value) {
                oldPwdEdit.setInputType(value ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
            }
        });

        newPwdCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkBox, boolean value) {
                newPwdEdit.setInputType(value ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
            }
        });

        repeatPwdCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkBox, boolean value) {
                repeatPwdEdit.setInputType(value ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
            }
        });
    }

    /**
     * Both strings must be 6 to 15 characters inclusive and must also be equal. For example,
     * "abc12" (5 characters) fails the length test and gets the first toast. "abc123" against
     * "abc124" passes the length test but fails TextUtils.equals and gets the second toast. Length
     * is checked first, so a pair that is both too short and different only reports the length
     * problem.
     */
    private boolean validatePasswords(String newPwd, String repeatPwd) {
        if (newPwd.length() < 6 || newPwd.length() > 15
                || repeatPwd.length() < 6 || repeatPwd.length() > 15) {
            getToaster().showToast("请输入6-15位新密码");
            return false;
        }

        if (!TextUtils.equals(newPwd, repeatPwd)) {
            getToaster().showToast("两次密码输入不一样，请重新确认！");
            return false;
        }
        return true;
    }

    /**
     * Reached from the onNext of SafePresenterImpl's subscriber, once for each Status it receives.
     */
    @Override
    public void onModifySuccess() {
        getToaster().showToast("密码修改成功");
        activity.onBackPressed();
    }
}
