/*
 * Hosts the personal authentication flow. Its layout supplies the toolbar and the container into
 * which the flow's fragments are placed, starting with AuthHintFragment.
 */
package com.quaterio.integral.ui.personalauth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quaterio.integral.R;
import com.quaterio.integral.common.BaseActivity;

public class PersonAuthActivity extends BaseActivity {
    @Override
    protected Integer getContainerId() {
        return R.id.frame_layout;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_person_auth;
    }

    @Override
    protected Integer getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The hint screen is passed false here, while the later steps pass true when they show the
        // next screen.
        showFragment(AuthHintFragment.newInstance(), AuthHintFragment.class.getName(), false);
    }

    /**
     * 进入
     * @param context
     */
    public static void start(Context context) {
        // The Intent carries no extras, so the flow always begins at the hint screen.
        Intent intent = new Intent(context, PersonAuthActivity.class);
        context.startActivity(intent);
    }
}
