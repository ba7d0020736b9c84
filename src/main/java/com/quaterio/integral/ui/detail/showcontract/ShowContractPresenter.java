/*
 * Abstract presenter tying ShowContractModel to ShowContractView, with no members of its own.
 */
package com.quaterio.integral.ui.detail.showcontract;

import com.quaterio.integral.frame.mvp.BasePresenter;

public abstract class ShowContractPresenter extends BasePresenter<ShowContractModel, ShowContractView> {
}
