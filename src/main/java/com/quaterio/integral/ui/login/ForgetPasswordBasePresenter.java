/*
 * Fixes UserApi as the model and ForgetPasswordView as the view for ForgetPasswordPresenter.
 */
package com.quaterio.integral.ui.login;

import com.quaterio.integral.frame.mvp.BasePresenter;

public abstract class ForgetPasswordBasePresenter extends BasePresenter<UserApi,ForgetPasswordView> {
}
