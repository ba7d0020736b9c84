/*
 * Pairs the contract model and contract view types with the shared presenter base.
 */
package com.quaterio.integral.ui.signlist;

import com.quaterio.integral.frame.mvp.BasePresenter;

public abstract class ContractPresenter extends BasePresenter<ContractModel, ContractView> {
}
