/*
 * Fixes the model and view types for the identity submission presenter.
 */
package com.quaterio.integral.ui.personalauth;

import com.quaterio.integral.frame.mvp.BasePresenter;

public abstract class AuthIdBasePresenter extends BasePresenter<AuthModel, AuthIdView> {
}
