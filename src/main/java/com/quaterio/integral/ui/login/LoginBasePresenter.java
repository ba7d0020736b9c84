/*
 * Fixes UserApi as the model and LoginView as the view for login presenters.
 */
package com.quaterio.integral.ui.login;

import com.quaterio.integral.frame.mvp.BasePresenter;

public abstract class LoginBasePresenter extends BasePresenter<UserApi,LoginView> {

}
