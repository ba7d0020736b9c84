/*
 * Loads a contract's detail by passing the id straight to the API service from the base model's
 * client and returning that Observable unchanged.
 */
package com.quaterio.integral.ui.detail;

import com.quaterio.integral.data.remote.response.global.ContractDetailResponse;

import io.reactivex.Observable;

public class DetailModelImpl extends DetailModel {

    @Override
    Observable<ContractDetailResponse> getContractDetail(Long contractId) {
        return getApiClient().getApiService().getContractDetail(contractId);
    }
}
