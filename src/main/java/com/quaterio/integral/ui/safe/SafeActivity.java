/*
 * Hosts the account-security screens. It supplies the container, layout and toolbar ids that
 * BaseActivity uses and passes the activity and theme_color to StatusBarUtil.setColor. It then shows
 * SafeFragment as the first screen. start launches it from any Context.
 */
package com.quaterio.integral.ui.safe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jaeger.library.StatusBarUtil;
import com.quaterio.integral.R;
import com.quaterio.integral.common.BaseActivity;

/**
 * Description: 账户安全
 */
public class SafeActivity extends BaseActivity {

    @Override
    protected Integer getContainerId() {
        return R.id.frame_layout;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_safe;
    }

    @Override
    protected Integer getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.theme_color), 0);
        // The first fragment is shown with false as the last argument, whereas SafeFragment passes
        // true when it opens ModifyPwdFragment.
        showFragment(SafeFragment.newInstance(), SafeFragment.class.getName(), false);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SafeActivity.class));
    }
}
