package com.quaterio.integral.ui.search;

import com.quaterio.integral.data.remote.response.global.ContractResponse;
import com.quaterio.integral.global.SystemConst;

import io.reactivex.Observable;

/**
 * @className:com.quaterio.integral.ui.search
 */

public class SearchModelImpl extends SearchModel{
    @Override
    Observable<ContractResponse> searchContracts(String type, String keyword, int limit, int page) {
        return getApiClient().getApiService().getContractList(null, type, SystemConst.accountType, keyword, limit, page);
    }
}
