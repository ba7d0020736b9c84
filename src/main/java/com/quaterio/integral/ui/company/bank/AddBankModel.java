/*
 * Declares the two network calls the bank screen needs, submitting the filled company bean and
 * fetching child regions of a parent id, each as an RxJava Observable.
 */
package com.quaterio.integral.ui.company.bank;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.data.remote.response.global.CityResponse;
import com.quaterio.integral.entity.CompanyBean;
import com.quaterio.integral.frame.mvp.BaseModel;

import io.reactivex.Observable;

public abstract class AddBankModel extends BaseModel {
    
    abstract Observable<Status> submitBankInfo(CompanyBean companyBean);
    
    abstract Observable<CityResponse> getCityList(int parentId);
    
}
