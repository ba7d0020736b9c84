/*
 * Hosts the drafts list. initData places a DraftsFragment in the frame_layout container with click
 * mode 2, in which the fragment ignores item clicks. start launches the activity from any Context
 * with an explicit Intent.
 */
package com.quaterio.integral.ui.signadd.drafts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quaterio.integral.R;
import com.quaterio.integral.common.BaseActivity;

public class DraftActivity extends BaseActivity {
    @Override
    protected Integer getContainerId() {
        return R.id.frame_layout;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_draft;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showFragment(DraftsFragment.newInstance(2), DraftsFragment.class.getName(), false);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, DraftActivity.class));
    }

}
