/*
 * Hosts fragments in frame_layout and, in initData, shows a DraftsFragment created with argument
 * 1, tagged with that fragment's class name, with false as the third argument.
 */
package com.quaterio.integral.ui.signadd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quaterio.integral.R;
import com.quaterio.integral.common.BaseActivity;
import com.quaterio.integral.ui.signadd.drafts.DraftsFragment;

public class SignActivity extends BaseActivity {

    @Override
    protected Integer getContainerId() {
        return R.id.frame_layout;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showFragment(DraftsFragment.newInstance(1),
                DraftsFragment.class.getName(),
                false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only the superclass handling runs; the new intent is neither stored nor read here.
        super.onNewIntent(intent);

    }

    /**
     * Starts the activity with an intent that carries no extras.
     */
    public static void start(Context packageContext) {
        Intent starter = new Intent(packageContext, SignActivity.class);
        packageContext.startActivity(starter);
    }




}
