/*
 * Forwards all three arguments unchanged to the API service's modifyPwd and returns its result for
 * SafePresenterImpl to consume.
 */
package com.quaterio.integral.ui.safe;

import com.quaterio.integral.data.remote.response.Status;

import io.reactivex.i;

public class SafeModelImpl extends SafeModel {

    @Override
    i<Status> changePassword(String name, String oldPwd, String newPwd) {
        return getDataManager().getApiService().modifyPwd(name, oldPwd, newPwd);
    }
}
