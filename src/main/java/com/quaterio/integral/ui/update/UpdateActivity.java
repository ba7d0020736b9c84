/*
 * Screen that inflates activity_update and is typed with UpdatePresenterImpl and UpdateModelImpl;
 * initData and the loading and error callbacks leave the screen unchanged.
 */
package com.quaterio.integral.ui.update;

import android.os.Bundle;

import com.quaterio.integral.R;
import com.quaterio.integral.frame.base.BaseFrameActivity;

/**
 * 升级界面
 */
public class UpdateActivity extends BaseFrameActivity<UpdatePresenterImpl, UpdateModelImpl> implements UpdateView {

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_update;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String message) {

    }
}
