/*
 * View contract for the main screen, adding login navigation to BaseView.
 */
package com.quaterio.integral.ui.main;

import com.quaterio.integral.frame.mvp.BaseView;

public interface MainView extends BaseView {

    /**
     * MainPresenterImpl calls this on a bus event of type 1.
     */
    void navigateToLogin();
}
