/*
 * Fixes the base presenter's model to HomeModel and its view to HomeView for HomePresenter.
 */
package com.quaterio.integral.ui.main.child;

import com.quaterio.integral.frame.mvp.BasePresenter;

public abstract class HomeBasePresenter extends BasePresenter<HomeModel, HomeView> {
}
