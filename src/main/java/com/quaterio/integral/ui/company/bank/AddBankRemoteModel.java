/*
 * Implements the bank model over the shared API client.
 */
package com.quaterio.integral.ui.company.bank;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.data.remote.response.global.CityResponse;
import com.quaterio.integral.entity.CompanyBean;
import com.quaterio.integral.utils.AppUtils;

import io.reactivex.Observable;

public class AddBankRemoteModel extends AddBankModel {
    
    @Override
    Observable<Status> submitBankInfo(CompanyBean companyBean) {
        // The bean is flattened into a map by AppUtils.objectToMap and sent through the
        // submitCompany endpoint.
        return getApiClient().getApiService().submitCompany(AppUtils.objectToMap(companyBean));
    }
    
    @Override
    Observable<CityResponse> getCityList(int parentId) {
        // The parent id is forwarded with a fixed second argument of 0.
        return getApiClient().getApiService().getCityList(parentId, 0);
    }
    
}
