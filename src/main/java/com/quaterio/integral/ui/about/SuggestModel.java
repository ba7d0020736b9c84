package com.quaterio.integral.ui.about;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.frame.mvp.BaseModel;

import io.reactivex.i;

public abstract class SuggestModel extends BaseModel {

    abstract i<Status> submitSuggestion(String theme, String describe, String orderNumber, String servicePhone, String email, String enterpriseName);

}
