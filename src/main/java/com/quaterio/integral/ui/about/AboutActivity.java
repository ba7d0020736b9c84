/*
 * Hosts the about section and picks its first fragment from the int "redirect" extra. A value of
 * 0, which is also the default when the extra is missing, shows AboutFragment, and 1 shows
 * SuggestAdvisoryFragment. Any other value shows no fragment.
 */
package com.quaterio.integral.ui.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quaterio.integral.R;
import com.quaterio.integral.common.BaseActivity;

public class AboutActivity extends BaseActivity {

    /**
     * Pass 0 or 1 for redirect, because initData only handles those two values.
     */
    public static void start(Context context, int redirect) {
        Intent intent = new Intent(context, AboutActivity.class);
        intent.putExtra("redirect", redirect);
        context.startActivity(intent);
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected Integer getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected Integer getContainerId() {
        return R.id.frame_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        int redirect = intent.getIntExtra("redirect", 0);
        Boolean addToStack = false;
        if (redirect == 0) {
            showFragment(AboutFragment.newInstance(), AboutFragment.class.getName(), addToStack);
        }  else if (redirect == 1) {
            showFragment(SuggestAdvisoryFragment.newInstance(), SuggestAdvisoryFragment.class.getName(), addToStack);
        }
    }

}
