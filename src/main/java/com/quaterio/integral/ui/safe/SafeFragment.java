/*
 * Entry screen for account security. It titles the shared activity toolbar. When safe_pwd is
 * clicked, it shows ModifyPwdFragment through showFragment with true as the last argument. Clicks
 * reach onViewClicked through the listeners installed by SafeFragment_ViewBinding.
 */
package com.quaterio.integral.ui.safe;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.quaterio.integral.R;
import com.quaterio.integral.common.BaseFragment;

/**
 * Description:账户安全
 */
public class SafeFragment extends BaseFragment {

    /**
     * Returns a new SafeFragment with no arguments; SafeActivity uses it as its first screen.
     */
    public static SafeFragment newInstance() {
        return new SafeFragment();
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_safe;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        activity.setToolbarTitle("安全");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // ModifyPwdFragment sets its own title on the same toolbar, so the title is restored
        // whenever this fragment becomes visible again.
        if (!hidden) {
            activity.setToolbarTitle("安全");
        }
    }

    @OnClick({R.id.safe_pwd, R.id.safe_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.safe_pwd:
                showFragment(ModifyPwdFragment.newInstance(), ModifyPwdFragment.class.getName(), true);
                break;
            case R.id.safe_sign:
                break;
            default:
                break;
        }
    }
}
