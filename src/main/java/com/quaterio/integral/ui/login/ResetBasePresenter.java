/*
 * Fixes UserApi as the model and ResetView as the view for ResetPresenter.
 */
package com.quaterio.integral.ui.login;

import com.quaterio.integral.frame.mvp.BasePresenter;

public abstract class ResetBasePresenter extends BasePresenter<UserApi,ResetView> {


}
