package com.quaterio.integral.ui.signadd.sign;

import com.quaterio.integral.frame.mvp.BasePresenter;

/**
 * DESCRIPTION：合同签名
 */
public abstract class SignPresenter extends BasePresenter<SignModel, SignView> {

}
