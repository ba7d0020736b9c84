/*
 * Shows the advice and consultation screen. It sets its toolbar title on creation and whenever it
 * is shown again, and it fills in a fixed service phone number. A tap on the policy row opens
 * SuggestFragment with the stack flag set to true. It is a plain BaseFragment, with no presenter
 * or model.
 */
package com.quaterio.integral.ui.about;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.integral.R;
import com.quaterio.integral.common.BaseFragment;

public class SuggestAdvisoryFragment extends BaseFragment {

    @BindView(R.id.sa_mobile)
    TextView serviceMobileText;

    public static SuggestAdvisoryFragment newInstance() {
        return new SuggestAdvisoryFragment();
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_suggest_adviso;
    }


    @Override
    public void initData(Bundle arguments) {
        activity.setToolbarTitle("建议与咨询");
        // Writing to this field needs the view binding to have run first, or serviceMobileText is
        // still null.
        serviceMobileText.setText("010-55501234");

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            activity.setToolbarTitle("建议与咨询");
        }
    }

    @OnClick({R.id.sa_policy, R.id.sa_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sa_policy:
                // SuggestFragment calls onBackPressed after a successful submit, which leaves that
                // form.
                showFragment(SuggestFragment.newInstance(), SuggestFragment.class.getName(), true);
                break;
            case R.id.sa_service:
                break;
        }
    }
}
