package com.quaterio.integral.ui.signadd.drafts;

import com.quaterio.integral.data.remote.response.global.DraftResponse;

import io.reactivex.i;

/**
 * Sends the page and size straight on to the API.
 */
public class DraftsModelImpl extends DraftsModel {
    @Override
    i<DraftResponse> fetchDrafts(int page, int pageSize) {
        return getDataManager().getApiService().getDraftList(page, pageSize);
    }
}
