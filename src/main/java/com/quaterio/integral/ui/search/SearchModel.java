package com.quaterio.integral.ui.search;

import com.quaterio.integral.data.remote.response.global.ContractResponse;
import com.quaterio.integral.frame.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * @className:com.quaterio.integral.ui.search
 */

public abstract class SearchModel extends BaseModel{
    abstract Observable<ContractResponse> searchContracts(String type, String keyword, int limit, int page);
}
