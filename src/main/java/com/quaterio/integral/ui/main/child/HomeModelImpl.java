/*
 * Implements HomeModel by handing both calls to the shared API service.
 */
package com.quaterio.integral.ui.main.child;

import com.quaterio.integral.data.remote.response.UserResponse;
import com.quaterio.integral.data.remote.response.global.ContractResponse;
import com.quaterio.integral.global.SystemConst;

public class HomeModelImpl extends HomeModel {
    @Override
    public io.reactivex.Observable<ContractResponse> fetchContracts(String demandId, String role, String type, int pageSize, int pageIndex) {
        // The account type sent is read from SystemConst.accountType at call time, so the spinner
        // must set it before a fetch.
        return getApiClient().getApiService().getContractList(demandId, role, SystemConst.accountType, null, pageSize, pageIndex);
    }

    @Override
    io.reactivex.Observable<UserResponse> fetchUser() {
        return getApiClient().getApiService().getUserInfo();
    }
}
