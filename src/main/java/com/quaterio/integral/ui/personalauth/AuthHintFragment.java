/*
 * First screen of the personal authentication flow. It sets the toolbar title and, when its button
 * is tapped, shows AuthFragment for the photo step.
 */
package com.quaterio.integral.ui.personalauth;

import android.os.Bundle;

import butterknife.OnClick;

import com.quaterio.integral.R;
import com.quaterio.integral.common.BaseFragment;

public class AuthHintFragment extends BaseFragment {

    public static AuthHintFragment newInstance() {
        return new AuthHintFragment();
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_auth_hint;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        activity.setToolbarTitle("个人认证");
    }

    @OnClick(R.id.auth_hint_btn)
    void btnClick() {
        showFragment(AuthFragment.newInstance(), AuthFragment.class.getName(), true);
    }

    /**
     * Restores the title whenever this screen becomes visible again after a later step is left.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            activity.setToolbarTitle("个人认证");
        }
    }
}
