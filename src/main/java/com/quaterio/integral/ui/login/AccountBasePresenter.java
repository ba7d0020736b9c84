/*
 * Fixes UserApi as the model and ResetView as the view for account presenters.
 */
package com.quaterio.integral.ui.login;

import com.quaterio.integral.frame.mvp.BasePresenter;

public abstract class AccountBasePresenter extends BasePresenter<UserApi,ResetView> {


}
