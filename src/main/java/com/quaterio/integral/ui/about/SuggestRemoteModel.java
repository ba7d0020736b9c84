package com.quaterio.integral.ui.about;

import com.quaterio.integral.data.remote.response.Status;

import io.reactivex.i;

public class SuggestRemoteModel extends SuggestModel {

    @Override
    i<Status> submitSuggestion(String theme, String describe, String orderNumber, String servicePhone, String email, String enterpriseName) {

        return getApiManager()
                .getApiService()
                .submitSuggestion(theme, describe, orderNumber, servicePhone, email, enterpriseName);

    }
}
