/*
 * Pairs the verify model and view types with the shared presenter base.
 */
package com.quaterio.integral.ui.signreceiver.verify;

import com.quaterio.integral.frame.mvp.BasePresenter;

public abstract class SignVerifyPresenter extends BasePresenter<SignVerifyModel, SignVerifyView> {
}
