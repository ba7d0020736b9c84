/*
 * Concrete about presenter; onStart simply defers to its base.
 */
package com.quaterio.integral.ui.about;

public class AboutPresenterImpl extends AboutPresenter {

    @Override
    protected void onStart() {
        super.onStart();
    }

}
