/*
 * Fetches a page of drafts by passing page and size straight to the API service's draft list call,
 * without mapping the result.
 */
package com.quaterio.integral.ui.signadd.drafts;

import com.quaterio.integral.data.remote.response.global.DraftResponse;

import io.reactivex.Observable;

public class DraftsModelImpl extends DraftsModel {
    @Override
    Observable<DraftResponse> fetchDrafts(int page, int pageSize) {
        return getApiClient().getApiService().getDraftList(page, pageSize);
    }
}
