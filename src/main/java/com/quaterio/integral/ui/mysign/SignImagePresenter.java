/*
 * Ties the signature-image presenter to its model and view types.
 */
package com.quaterio.integral.ui.mysign;

import com.quaterio.integral.frame.mvp.BasePresenter;

public abstract class SignImagePresenter extends BasePresenter<SignImageModel, SignImageView> {
}
