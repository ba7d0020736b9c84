/*
 * Splash screen that requests permissions during setup and, only when they are granted, starts a
 * three-second countdown shown on the skip text. Either the countdown finishing or a tap on the
 * skip text calls navigateToNext. That method sends the user to login when no token is stored, or
 * to MainActivity otherwise, and finishes the host activity in both cases. If permissions are
 * denied, this fragment starts no countdown.
 */
package com.quaterio.integral.ui.launch;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quaterio.integral.R;
import com.quaterio.integral.frame.base.BaseFrameFragment;
import com.quaterio.integral.ui.login.LoginActivity;
import com.quaterio.integral.ui.main.MainActivity;
import com.quaterio.integral.ui.widget.CountDownHelper;
import com.quaterio.integral.utils.PermissionHelper;

import unnamed.CountDownListener;
import unnamed.PermissionListener;

/**
 * 闪屏页面
 */
public class LaunchFragment extends BaseFrameFragment<DefaultLaunchPresenter, DefaultLaunchModel>
		implements LaunchView {

	@BindView(R.id.launch_bg)
	SimpleDraweeView launchBg;
	@BindView(R.id.launch_jump)
	TextView jumpBtn;

	/**
	 * Passed to CountDownHelper, so the ticks count down from this value; the finish handler
	 * writes 0 itself.
	 */
	private int countDownSeconds = 3; // 倒计时时间（秒）
	private CountDownHelper countDownTimer; // 倒计时助手

	public static LaunchFragment newInstance() {
		return new LaunchFragment();
	}

	@Override
	protected Integer getLayoutId() {
		return R.layout.fragment_launch;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		PermissionHelper permissionHelper = new PermissionHelper();
		permissionHelper.setListener(new PermissionListener() {
			@Override
			public void onResult(Boolean granted) {
				if (granted){
					startCountDown();
				}
			}
		});
		permissionHelper.requestPermissions(activity);

	}

	/**
	 * Starts the countdown and enables skipping.
	 */
	public void startCountDown() {
		jumpBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancelling first stops the timer's onFinish from calling navigateToNext a second
				// time after the skip.
				if (countDownTimer != null) {
					countDownTimer.cancel();
				}
				navigateToNext();
			}
		});

		// 显示跳过按钮
		jumpBtn.setVisibility(View.VISIBLE);

		// 初始化倒计时
		countDownTimer = new CountDownHelper(countDownSeconds);
		countDownTimer.setListener(new CountDownListener() {
			@Override
			public void onTick(int remainingSeconds) {
				jumpBtn.setText(remainingSeconds + " 跳过");
			}

			@Override
			public void onFinish() {
				jumpBtn.setText("0 跳过");
				navigateToNext();
			}
		});
		countDownTimer.start();
	}

	private void navigateToNext() {
		String userToken = getPrefs().getToken();
		// TextUtils.isEmpty treats both a null token and an empty token as logged out.
		if (TextUtils.isEmpty(userToken)) {
			LoginActivity.start(activity, 0);
			activity.finish();
		}else {
			MainActivity.launch(activity);
			activity.finish();
		}
	}

	@Override
	public void parseArguments(Bundle savedInstanceState) {
	}

	@Override
	public void showError(String message) {
		getToaster().showToast(message);
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops a running countdown so it cannot navigate after the fragment is gone; the timer is
		// null if permissions were never granted.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}

}
