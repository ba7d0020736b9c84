/*
 * Pairs SafeModel with ModifyPwdView; SafePresenterImpl supplies the behaviour.
 */
package com.quaterio.integral.ui.safe;

import com.quaterio.integral.frame.mvp.BasePresenter;

public abstract class SafePresenter extends BasePresenter<SafeModel, ModifyPwdView> {
}
