/*
 * Fixes UserApi as the model and RegisterView as the view for registration presenters.
 */
package com.quaterio.integral.ui.login;

import com.quaterio.integral.frame.mvp.BasePresenter;

public abstract class RegisterBasePresenter extends BasePresenter<UserApi,RegisterView> {

}
