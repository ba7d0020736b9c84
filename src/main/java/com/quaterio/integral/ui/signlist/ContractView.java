/*
 * Extends the base view with the callbacks ContractPresenterImpl uses: list results, a single
 * contract's detail, and the completion hook showEmptyState.
 */
package com.quaterio.integral.ui.signlist;

import com.quaterio.integral.data.remote.response.global.ContractDetailResponse;
import com.quaterio.integral.data.remote.response.global.ContractResponse;
import com.quaterio.integral.frame.mvp.BaseView;

public interface ContractView extends BaseView {
    void showContracts(ContractResponse response);

    void showDetail(ContractDetailResponse response);

    void showEmptyState();
}
