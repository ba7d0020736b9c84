/*
 * Fixes the base presenter's model to HomeModel and its view to MyView for MyPresenter.
 */
package com.quaterio.integral.ui.main.child;

import com.quaterio.integral.frame.mvp.BasePresenter;

public abstract class MyBasePresenter extends BasePresenter<HomeModel, MyView> {

}
