/*
 * Abstract presenter type that binds AddSignModel to AddSignView and adds no members.
 */
package com.quaterio.integral.ui.signadd.add;

import com.quaterio.integral.frame.mvp.BasePresenter;

public abstract class AddSignPresenter extends BasePresenter<AddSignModel, AddSignView> {
}
