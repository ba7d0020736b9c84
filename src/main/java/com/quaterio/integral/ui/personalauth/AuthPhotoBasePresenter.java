/*
 * Fixes the model and view types for the photo upload presenter.
 */
package com.quaterio.integral.ui.personalauth;

import com.quaterio.integral.frame.mvp.BasePresenter;

public abstract class AuthPhotoBasePresenter extends BasePresenter<AuthModel, AuthPhotoView> {
}
