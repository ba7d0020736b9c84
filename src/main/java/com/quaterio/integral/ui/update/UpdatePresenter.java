/*
 * Abstract presenter tying the update model type to the update view.
 */
package com.quaterio.integral.ui.update;

import com.quaterio.integral.frame.mvp.BasePresenter;

public abstract class UpdatePresenter extends BasePresenter<UpdateModel, UpdateView> {

}
