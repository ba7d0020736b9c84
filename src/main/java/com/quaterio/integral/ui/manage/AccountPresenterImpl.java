package com.quaterio.integral.ui.manage;

/**
 * Concrete presenter; only passes onHeadUpdated to base cleanup.
 */
public class AccountPresenterImpl extends AccountPresenter {


    @Override
    public void onHeadUpdated() {
        super.onHeadUpdated();
    }

}
