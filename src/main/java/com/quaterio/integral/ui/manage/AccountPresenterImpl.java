/*
 * Concrete account presenter; its only override defers entirely to the base teardown.
 */
package com.quaterio.integral.ui.manage;

public class AccountPresenterImpl extends AccountPresenter {


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
