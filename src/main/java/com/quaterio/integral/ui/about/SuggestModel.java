/*
 * Abstract suggestion source: submitSuggestion yields an Observable of the server's Status.
 */
package com.quaterio.integral.ui.about;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.frame.mvp.BaseModel;

import io.reactivex.Observable;

public abstract class SuggestModel extends BaseModel {

    abstract Observable<Status> submitSuggestion(String theme, String describe, String orderNumber, String servicePhone, String email, String enterpriseName);

}
