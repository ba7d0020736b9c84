/*
 * Declares the single data call the detail screen needs: an Observable of the contract detail
 * response for one contract id.
 */
package com.quaterio.integral.ui.detail;

import com.quaterio.integral.data.remote.response.global.ContractDetailResponse;
import com.quaterio.integral.frame.mvp.BaseModel;

import io.reactivex.Observable;

public abstract class DetailModel extends BaseModel {
    abstract Observable<ContractDetailResponse> getContractDetail(Long contractId);
}
