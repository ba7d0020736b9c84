/*
 * Abstract presenter tying BasePresenter to MainModel and MainView.
 */
package com.quaterio.integral.ui.main;

import com.quaterio.integral.frame.mvp.BasePresenter;

public abstract class MainPresenter extends BasePresenter<MainModel, MainView> {
}
