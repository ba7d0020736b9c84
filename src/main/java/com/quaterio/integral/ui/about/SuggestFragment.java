/*
 * Collects a suggestion form and sends it through SuggestPresenter. A tap on commit reads the five
 * text fields, trims each one and checks them in order. The first check that fails shows a toast
 * and stops, and the presenter is called only when every check passes. When the presenter reports
 * success, the fragment thanks the user and goes back. The toolbar title is set on creation and
 * restored whenever the fragment is shown again.
 */
package com.quaterio.integral.ui.about;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.integral.R;
import com.quaterio.integral.frame.base.BaseFrameFragment;
import com.quaterio.integral.utils.ValidateUtils;

public class SuggestFragment extends BaseFrameFragment<SuggestPresenter, SuggestRemoteModel> implements SuggestView {

    @BindView(R.id.suggest_theme)
    EditText themeEdit;
    @BindView(R.id.suggest_describe)
    EditText describeEdit;
    @BindView(R.id.suggest_mobile)
    EditText mobileEdit;
    @BindView(R.id.suggest_email)
    EditText emailEdit;
    @BindView(R.id.suggest_name)
    EditText nameEdit;

    public static SuggestFragment newInstance() {
        return new SuggestFragment();
    }

    /**
     * Checks run in this order: theme, description, phone, email, company name. For example, a
     * blank theme together with a bad email shows only the theme toast.
     */
    private void submitForm() {
        String theme = themeEdit.getText().toString().trim();
        String describe = describeEdit.getText().toString().trim();
        String mobile = mobileEdit.getText().toString().trim();
        String email = emailEdit.getText().toString().trim();
        String name = nameEdit.getText().toString().trim();

        if (theme.length() == 0) {
            getToaster().showToast("请填写主题内容");
            return;
        }
        if (describe.length() == 0) {
            getToaster().showToast("请填写描述内容");
            return;
        }
        if (mobile.length() == 0) {
            getToaster().showToast("请填写电话号码");
            return;
        }
        // Email is the only field checked for format instead of non-emptiness, so a blank email
        // also fails here.
        if (!ValidateUtils.isEmail(email)){
            getToaster().showToast("邮箱格式错误");
            return;
        }
        if (name.length() == 0){
            getToaster().showToast("请填写企业名称");
            return;
        }

        // The order number goes out as an empty string, and the other values follow SuggestModel's
        // parameter order.
        presenter.submitSuggestion(theme, describe,"", mobile, email, name);
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_suggest;
    }


    @Override
    public void initData(Bundle arguments) {
        activity.setToolbarTitle("提建议");
    }

    @Override
    public void onSubmitSuccess() {
        getToaster().showToast("感谢您的反馈");
        // Acts like a back press, so the form closes right after the thanks toast.
        activity.onBackPressed();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The about fragments set their own titles, so this one restores its title when it becomes
        // visible again.
        if (!hidden) {
            activity.setToolbarTitle("提建议");
        }
    }

    @OnClick({R.id.suggest_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.suggest_commit:
                submitForm();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
