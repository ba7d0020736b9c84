package com.quaterio.integral.ui.search;

import com.quaterio.integral.data.remote.response.global.ContractResponse;

import com.quaterio.integral.frame.mvp.BaseView;

/**
 * @className:com.quaterio.integral.ui.search
 */

public interface SearchView extends BaseView{
    void showEmptyState();

    void showContracts(ContractResponse response);
}
