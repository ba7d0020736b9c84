/*
 * Hosts the login screens in R.id.frame_layout and picks the first fragment from the "redirect"
 * extra that start puts in the intent. A value of 0, also the default when the extra is absent,
 * shows LoginFragment, and 1 shows ForgetFragment.
 */
package com.quaterio.integral.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quaterio.integral.R;
import com.quaterio.integral.common.BaseActivity;

public class LoginActivity extends BaseActivity{

    @Override
    public void initData(Bundle savedInstanceState) {
        setExitOnDoubleBack(true);
        setFitSystemWindows(false);
        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(this,0,null);

        int redirect = getIntent().getIntExtra("redirect", 0);
        // Any redirect value other than 0 or 1 shows no fragment.
        if (redirect == 0) {
            showFragment(LoginFragment.newInstance(), LoginFragment.class.getName(), false);
        } else if (redirect == 1) {
            showFragment(ForgetFragment.newInstance(), ForgetFragment.class.getName(), false);
        }
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected Integer getContainerId() {
        return R.id.frame_layout;
    }

    /**
     * Callers choose the starting screen here; for example, start(context, 1) opens straight to
     * password reset.
     */
    public static void start(Context context, int redirect){
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("redirect", redirect);
        context.startActivity(intent);
    }
}
