/*
 * Declares the data source that the contract presenter calls: a paged contract query and a
 * single-contract detail lookup by id, each returned as an RxJava Observable for the presenter to
 * subscribe to.
 */
package com.quaterio.integral.ui.signlist;

import com.quaterio.integral.data.remote.response.global.ContractDetailResponse;
import com.quaterio.integral.data.remote.response.global.ContractResponse;
import com.quaterio.integral.frame.mvp.BaseModel;

import io.reactivex.Observable;

public abstract class ContractModel extends BaseModel {
    abstract Observable<ContractResponse> getContracts(String personal, String type,
                                                       String enabledFlag, int limit, int page);

    abstract Observable<ContractDetailResponse> getContractDetail(Long id);
}
