/*
 * Declares the single data call, which takes the account name and the already-encoded old and new
 * passwords.
 */
package com.quaterio.integral.ui.safe;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.frame.mvp.BaseModel;

import io.reactivex.Observable;

public abstract class SafeModel extends BaseModel {

    abstract Observable<Status> changePassword(String name, String oldPwd, String newPwd);
}
