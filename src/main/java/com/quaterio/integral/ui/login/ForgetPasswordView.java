/*
 * View contract adding one callback, called when a password reset succeeds.
 */
package com.quaterio.integral.ui.login;

import com.quaterio.integral.frame.mvp.BaseView;

public interface ForgetPasswordView extends BaseView {

    void onResetSuccess();
}
