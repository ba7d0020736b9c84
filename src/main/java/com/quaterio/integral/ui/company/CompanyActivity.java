/*
 * Hosts the company setup flow: the base activity inflates activity_company, and initData places a
 * new AddCompanyFragment, tagged with its class name, into the frame_layout container.
 */
package com.quaterio.integral.ui.company;

import android.os.Bundle;

import com.quaterio.integral.R;
import com.quaterio.integral.common.BaseActivity;
import com.quaterio.integral.ui.company.image.AddCompanyFragment;

public class CompanyActivity extends BaseActivity {
    
    @Override
    protected Integer getContainerId() {
        return R.id.frame_layout;
    }
    
    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_company;
    }
    
    @Override
    public void initData(Bundle savedInstanceState) {
        showFragment(AddCompanyFragment.newInstance(), AddCompanyFragment.class.getName(), false);
    }
    
}
