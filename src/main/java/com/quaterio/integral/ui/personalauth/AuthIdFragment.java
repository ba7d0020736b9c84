/*
 * Final step of the flow. The user types a name and a card number, which are checked locally. They
 * are then submitted by the presenter together with the two photo URLs that AuthFragment passed in
 * the arguments bundle. A successful submission finishes the host activity, which closes the whole
 * flow.
 */
package com.quaterio.integral.ui.personalauth;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.integral.R;
import com.quaterio.integral.frame.base.BaseFrameFragment;

public class AuthIdFragment extends BaseFrameFragment<AuthIdPresenter, AuthModelImpl> implements AuthIdView {
    @BindView(R.id.ai_number)
    EditText cardNumEdit;
    @BindView(R.id.ai_name)
    EditText nameEdit;

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_auth_id;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        activity.setToolbarTitle("确认身份信息");
        // With no arguments, both URLs stay null and are still passed to the submission.
        if (getArguments() != null) {
            frontUrl = getArguments().getString("frontUrl");
            backUrl = getArguments().getString("backUrl");
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick(R.id.ai_finish_btn)
    void btnClick() {
        String cardNum = cardNumEdit.getText().toString().trim();
        String name = nameEdit.getText().toString().trim();

        // The name is checked before the number, so with both fields blank only the name prompt
        // appears. Both values are trimmed first, so surrounding spaces do not count.
        if (name.length() == 0) {
            getToaster().showToast("请填写您的姓名");
            return;
        }
        // Only the length is checked: exactly 18 characters after trimming pass, while 17 or 19
        // are rejected. No character check is made.
        if (cardNum.length() != 18) {
            getToaster().showToast("请填写正确的身份证号码");
            return;
        }
        presenter.submitIdentity(name, cardNum, frontUrl, backUrl);
    }

    @Override
    public void showError(String message) {
        // Runs the base error handling first, then shows the message as a toast.
        super.showError(message);
        getToaster().showToast(message);
    }

    @Override
    public void onSubmitSuccess() {
        getToaster().showToast("信息上传成功");
        // Ends the host activity rather than returning to the earlier screens of the flow.
        activity.finish();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            activity.setToolbarTitle("确认身份信息");
        }
    }

    private String frontUrl;
    private String backUrl;

    /**
     * 确认身份信息Fragment
     *
     * @param frontUrl 正面照地址
     * @param backUrl  反面照地址
     * @return 确认身份信息Fragment
     */
    public static AuthIdFragment newInstance(String frontUrl, String backUrl) {
        AuthIdFragment fragment = new AuthIdFragment();
        final Bundle args = new Bundle();
        // These keys must match the ones read back in initData.
        args.putString("frontUrl", frontUrl);
        args.putString("backUrl", backUrl);
        fragment.setArguments(args);
        return fragment;
    }
}
