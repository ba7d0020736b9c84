/*
 * Shows the about screen and routes taps on its rows by view id. The privacy and service rows open
 * web pages in WebActivity, each with its own title. The suggest row opens SuggestFragment in the
 * same host with the stack flag set to true. The toolbar title is set on creation and again
 * whenever the fragment is shown, and the loading callbacks from AboutView do nothing.
 */
package com.quaterio.integral.ui.about;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.integral.R;
import com.quaterio.integral.frame.base.BaseFrameFragment;
import com.quaterio.integral.ui.web.WebActivity;

public class AboutFragment extends BaseFrameFragment<AboutPresenterImpl, SuggestRemoteModel> implements AboutView {



    @BindView(R.id.about_version)
    TextView currentVersionText;
    @BindView(R.id.about_version_text)
    TextView aboutVersionText;

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_about;
    }


    @Override
    public void initData(Bundle arguments) {
        activity.setToolbarTitle("关于我们");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Sibling fragments such as SuggestFragment set their own toolbar title, so this one
        // restores its title when it becomes visible again.
        if (!hidden) {
            activity.setToolbarTitle("关于我们");
        }
    }

    @OnClick({R.id.about_service, R.id.about_policy, R.id.about_suggest, R.id.about_check_version})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_check_version:
                break;
            case R.id.about_policy:
                WebActivity.start(activity,"http://portal.example:8088/upload/1252182774767960065.html","隐私协议");
                break;
            case R.id.about_service:
                WebActivity.start(activity,"http://portal.example:8088/upload/1252184530516197378.html","服务协议");
                break;
            case R.id.about_suggest:
                showFragment(SuggestFragment.newInstance(), SuggestFragment.class.getName(), true);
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
