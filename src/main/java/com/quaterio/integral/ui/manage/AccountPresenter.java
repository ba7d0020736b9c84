/*
 * Binds the presenter type to AccountModel and AccountView, adding no members.
 */
package com.quaterio.integral.ui.manage;

import com.quaterio.integral.frame.mvp.BasePresenter;

public abstract class AccountPresenter extends BasePresenter<AccountModel, AccountView> {
}
