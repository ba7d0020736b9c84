/*
 * Hosts fragments in frame_layout under a toolbar and picks one from the integer "redirect" intent
 * extra. A value of 1 shows AccountSwitchFragment. A value of 0, a missing extra or any other
 * value leaves the container empty. The class is marked deprecated.
 */
package com.quaterio.integral.ui.manage;

import android.os.Bundle;

import com.quaterio.integral.R;
import com.quaterio.integral.common.BaseActivity;

@Deprecated
public class ManageActivity extends BaseActivity {

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_manage;
    }

    @Override
    protected Integer getContainerId() {
        return R.id.frame_layout;
    }

    @Override
    protected Integer getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        int flag = getIntent().getIntExtra("redirect", 0);
        if (flag == 0) {
            return;
        }
        switch (flag) {
            case 1:
                showFragment(AccountSwitchFragment.newInstance(), AccountSwitchFragment.class.getName(), false);
                break;
        }
    }
}
