/*
 * Holds one password field with a show/hide checkbox and a next button that is enabled only while
 * the field contains text. The checkbox switches the field's input type between visible and
 * masked. The text watcher tracks whether the field is empty and restyles the button to match.
 * Back and next clicks arrive through the ViewBinding, and the back click leaves the screen.
 */
package com.quaterio.integral.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.integral.R;
import com.quaterio.integral.frame.base.BaseFrameFragment;

@Deprecated
public class ResetFragment extends BaseFrameFragment<ResetPresenter,AuthRemoteModel> implements ResetView {

    @BindView(R.id.reset_pwd)
    EditText pwdEdit;
    @BindView(R.id.reset_btn)
    Button nextBtn;
    @BindView(R.id.reset_eye_btn)
    AppCompatCheckBox eyeCheckBox;


    /**
     * True while the password field's raw text is non-empty; starts false for the empty field.
     */
    private boolean pwdFilled;

    /**
     * Both listeners attach to bound views, so this must run after binding; initData calls it.
     */
    private void initListeners() {
        eyeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // When checked, the characters are shown; when unchecked, the masked text input
                // type is restored.
                pwdEdit.setInputType(b ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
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
                updateNextButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Enabled state and background change together, so the button looks disabled exactly when
     * clicks on it are refused.
     */
    private void updateNextButton() {
        if (pwdFilled){
            nextBtn.setEnabled(true);
            nextBtn.setBackground(getResources().getDrawable(R.drawable.bg_login_true));
        } else {
            nextBtn.setEnabled(false);
            nextBtn.setBackground(getResources().getDrawable(R.drawable.bg_login_false));
        }
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_reset;
    }

    @Override
    public void parseArguments(Bundle argument) {

    }

    @Override
    public void showError(String message) {
        getToaster().showToast(message);
    }

    @OnClick({R.id.reset_back,R.id.reset_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reset_back:
                activity.onBackPressed();
                break;
            case R.id.reset_btn:
                String pwd = pwdEdit.getText().toString().trim();
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Disabled up front because the watcher reacts only to later edits.
        nextBtn.setEnabled(false);
        initListeners();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
