/*
 * Ties the signing presenter to SigningModel and SigningView without extra members.
 */
package com.quaterio.integral.ui.mysign;

import com.quaterio.integral.frame.mvp.BasePresenter;

public abstract class SigningPresenter extends BasePresenter<SigningModel, SigningView> {

}
