/*
 * Fixes the presenter base types to AddBankModel and AddBankView.
 */
package com.quaterio.integral.ui.company.bank;

import com.quaterio.integral.frame.mvp.BasePresenter;

public abstract class AddBankPresenter extends BasePresenter<AddBankModel, AddBankView> {

}
