/*
 * Forwards all three arguments unchanged to the API service's modifyPwd and returns its result for
 * SafePresenterImpl to consume.
 */
package com.quaterio.integral.ui.safe;

import com.quaterio.integral.data.remote.response.Status;

import io.reactivex.Observable;

public class SafeModelImpl extends SafeModel {

    @Override
    Observable<Status> changePassword(String name, String oldPwd, String newPwd) {
        return getApiClient().getApiService().modifyPwd(name, oldPwd, newPwd);
    }
}
