/*
 * Declares the two remote calls that the home and personal screens use, a paged contract list and
 * the current user, each returned as an RxJava Observable.
 */
package com.quaterio.integral.ui.main.child;

import com.quaterio.integral.data.remote.response.UserResponse;
import com.quaterio.integral.data.remote.response.global.ContractResponse;
import com.quaterio.integral.frame.mvp.BaseModel;

public abstract class HomeModel extends BaseModel {
    abstract io.reactivex.Observable<ContractResponse> fetchContracts(String demandId, String role, String type, int pageSize, int pageIndex);

    abstract io.reactivex.Observable<UserResponse> fetchUser();
}
