package com.quaterio.integral.ui.company.bank;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.data.remote.response.global.CityResponse;
import com.quaterio.integral.entity.CompanyBean;
import com.quaterio.integral.utils.AppUtils;

import io.reactivex.i;

public class AddBankRemoteModel extends AddBankModel {
    
    @Override
    i<Status> submitBankInfo(CompanyBean companyBean) {
        // The whole company bean is sent as a map, so fields from earlier steps are submitted too.
        return getDataManager().getApiService().submitCompany(AppUtils.objectToMap(companyBean));
    }
    
    @Override
    i<CityResponse> getCityList(int parentId) {
        // The second argument is fixed at 0; only parentId varies.
        return getDataManager().getApiService().getCityList(parentId, 0);
    }
    
}
