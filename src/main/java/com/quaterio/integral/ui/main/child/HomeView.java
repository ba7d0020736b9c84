/*
 * Callbacks HomePresenter makes on the home screen beyond BaseView: spinner rebuild, account
 * change, a contract page and the end of a refresh.
 */
package com.quaterio.integral.ui.main.child;

import com.quaterio.integral.data.remote.response.global.ContractResponse;
import com.quaterio.integral.frame.mvp.BaseView;

public interface HomeView extends BaseView {
    void showAccountSpinner();

    void onAccountChanged();

    void showContracts(ContractResponse contractResponse);

    void hideRefresh();
}
