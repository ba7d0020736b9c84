/*
 * Fixes the presenter base to the detail model and view types and adds no members.
 */
package com.quaterio.integral.ui.detail;

import com.quaterio.integral.frame.mvp.BasePresenter;

public abstract class DetailPresenter extends BasePresenter<DetailModel, DetailView> {

}
