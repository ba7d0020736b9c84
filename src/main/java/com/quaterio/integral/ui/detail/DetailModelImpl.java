package com.quaterio.integral.ui.detail;

import com.quaterio.integral.data.remote.response.global.ContractDetailResponse;

import io.reactivex.i;

public class DetailModelImpl extends DetailModel {

    @Override
    i<ContractDetailResponse> getContractDetail(Long contractId) {
        // Passes the id straight to the API service, with no caching or validation.
        return getApiManager().getApiService().getContractDetail(contractId);
    }
}
