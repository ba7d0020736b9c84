/*
 * Implements SuggestModel by forwarding all six fields, in order, to the API service's
 * submitSuggestion and returning that Observable as is.
 */
package com.quaterio.integral.ui.about;

import com.quaterio.integral.data.remote.response.Status;

import io.reactivex.Observable;

public class SuggestRemoteModel extends SuggestModel {

    @Override
    Observable<Status> submitSuggestion(String theme, String describe, String orderNumber, String servicePhone, String email, String enterpriseName) {

        return getApiClient()
                .getApiService()
                .submitSuggestion(theme, describe, orderNumber, servicePhone, email, enterpriseName);

    }
}
