/*
 * Ties BasePresenter to the drafts model and view types and declares nothing else.
 */
package com.quaterio.integral.ui.signadd.drafts;

import com.quaterio.integral.frame.mvp.BasePresenter;

public abstract class DraftsPresenter extends BasePresenter<DraftsModel, DraftsView> {
}
