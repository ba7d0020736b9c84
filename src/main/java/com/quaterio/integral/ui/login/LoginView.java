/*
 * View contract adding one callback, called when a login request succeeds.
 */
package com.quaterio.integral.ui.login;

import com.quaterio.integral.frame.mvp.BaseView;

public interface LoginView extends BaseView {

    void onLoginSuccess();
}
