/*
 * Shows the signed-in user's head picture, mobile number and verification icon, and opens profile,
 * signing, safety and about screens on taps. Cached prefs fill the views at once while
 * presenter.fetchUser loads fresh data. showUser then updates the icon and posts a type 3 bus
 * event, which HomePresenter forwards to the home screen. A HeadRefreshEvent registered through
 * the presenter redraws the head picture from prefs, and each time the fragment is shown again it
 * makes the status bar transparent and fetches the user.
 */
package com.quaterio.integral.ui.main.child;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;
import com.quaterio.integral.R;
import com.quaterio.integral.entity.User;
import com.quaterio.integral.frame.base.BaseFrameFragment;
import com.quaterio.integral.frame.rx.RxBus;
import com.quaterio.integral.ui.about.AboutActivity;
import com.quaterio.integral.ui.mysign.MySignActivity;
import com.quaterio.integral.ui.personal.PersonActivity;
import com.quaterio.integral.ui.safe.SafeActivity;

import unnamed.BusEvent;

public class MyFragment extends BaseFrameFragment<MyPresenter, HomeModelImpl> implements MyView {
    @BindView(R.id.my_head)
    SimpleDraweeView headPic;
    @BindView(R.id.my_mobile)
    TextView mobileText;
    @BindView(R.id.my_auth_icon)
    ImageView authIcon;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The request runs while the cached values below are shown, so the screen is filled before
        // the response arrives.
        presenter.fetchUser();
        // An empty cached URL is skipped rather than passed to the image loader.
        if (!TextUtils.isEmpty(getPrefs().getHeadPic())) {
            getImageLoader().displayUrl(headPic, getPrefs().getHeadPic(), null);
        }
        mobileText.setText(getPrefs().getMobile());
        authIcon.setImageResource(getPrefs().isAuth() ? R.mipmap.icon_certified : R.mipmap.icon_uncertified);
        presenter.registerHeadEvent();
    }

    @Override
    public void hideRefresh() {

    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Also dismisses any progress dialog left open.
        dismissProgress();
    }

    @OnClick({R.id.my_head_layout, R.id.my_sign, R.id.my_safe, R.id.my_suggest, R.id.my_about})
    void myClick(View view) {
        switch (view.getId()) {
            case R.id.my_head_layout:
                PersonActivity.start(activity);
                break;
            case R.id.my_sign:
                MySignActivity.start(activity);
                break;
            case R.id.my_safe:
                SafeActivity.start(activity);
                break;
            case R.id.my_suggest:
                // Suggestions and about share AboutActivity and are told apart by modes 1 and 0.
                AboutActivity.start(activity, 1);
                break;
            case R.id.my_about:
                AboutActivity.start(activity, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showUser(User user) {
        // Only the icon is updated from the fresh user; identity status "1" shows the certified
        // icon.
        authIcon.setImageResource(TextUtils.equals(user.getIdentityStatus(), "1") ? R.mipmap.icon_certified : R.mipmap.icon_uncertified);
        // tells the home page that the account data has changed
        RxBus bus = RxBus.getInstance();
        // The event comes from BusEvent.obtain, and its type is set before posting.
        BusEvent event = BusEvent.obtain();
        event.setType(3);
        bus.post(event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void refreshHead() {
        // Reads the picture URL from prefs, so that URL must be saved before the event is sent.
        getImageLoader().displayUrl(headPic, getPrefs().getHeadPic(), null);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Showing the fragment again resets the status bar colour and reloads the user.
            StatusBarUtil.setColor(activity, getResources().getColor(R.color.transparent), 0);
            presenter.fetchUser();
        }
    }
}
