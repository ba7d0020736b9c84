package com.quaterio.integral.ui.launch;

import android.os.Bundle;

import com.jaeger.library.StatusBarUtil;
import com.quaterio.integral.R;
import com.quaterio.integral.common.BaseActivity;

/**
 * 闪屏页
 */

public class LaunchActivity extends BaseActivity {

	/**
	 * Splash host: draws under the status bar and tints it, then shows GuideFragment on first launch,
	 * else LaunchFragment.
	 */
	@Override
	public void initData(Bundle savedInstanceState) {
		setFitSystemWindows(false);
		StatusBarUtil.setColor(this, getResources().getColor(R.color.color_E5EFFD), 0);
		// The final false is passed through to showFragment unchanged.
		if (getPrefs().isFirst())
			showFragment(new GuideFragment(), GuideFragment.class.getName(), false);
		else
			showFragment(LaunchFragment.newInstance(), LaunchFragment.class.getName(), false);
	}


	@Override
	protected Integer getLayoutId() {
		return R.layout.activity_launch;
	}


	@Override
	protected Integer getContainerId() {
		return R.id.frame_layout;
	}
}
