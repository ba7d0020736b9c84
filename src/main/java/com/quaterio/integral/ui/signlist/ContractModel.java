package com.quaterio.integral.ui.signlist;

import com.quaterio.integral.data.remote.response.global.ContractDetailResponse;
import com.quaterio.integral.data.remote.response.global.ContractResponse;
import com.quaterio.integral.frame.mvp.BaseModel;

import io.reactivex.i;

/**
 * Data source for the contract list and single contracts. The list takes personal, type,
 * enabledFlag, limit, page.
 */
public abstract class ContractModel extends BaseModel {
    abstract i<ContractResponse> getContracts(String personal, String type,
                                              String enabledFlag, int limit, int page);

    abstract i<ContractDetailResponse> getContractDetail(Long id);
}
