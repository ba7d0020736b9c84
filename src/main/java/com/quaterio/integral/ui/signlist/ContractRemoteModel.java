/*
 * Backs the contract model with the remote API service taken from the base model's API client,
 * returning the service's Observables so the presenter chooses the schedulers and the
 * subscription.
 */
package com.quaterio.integral.ui.signlist;

import com.quaterio.integral.data.remote.response.global.ContractDetailResponse;
import com.quaterio.integral.data.remote.response.global.ContractResponse;
import com.quaterio.integral.global.SystemConst;

import io.reactivex.Observable;

public class ContractRemoteModel extends ContractModel {
    @Override
    Observable<ContractResponse> getContracts(String personal, String type,
                                              String enabledFlag, int limit, int page) {
        return getApiClient().getApiService().getContractList(personal, type,
                SystemConst.enabledFlag, null, limit, page);
    }

    @Override
    Observable<ContractDetailResponse> getContractDetail(Long id) {
        // Builds no request itself; the id reaches the service's detail call as passed.
        return getApiClient().getApiService().getContractDetail(id);
    }
}
