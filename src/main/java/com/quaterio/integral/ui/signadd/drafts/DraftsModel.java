/*
 * Declares the one data call of the drafts screen: a page of drafts as an Observable, chosen by
 * page number and page size.
 */
package com.quaterio.integral.ui.signadd.drafts;

import com.quaterio.integral.data.remote.response.global.DraftResponse;
import com.quaterio.integral.frame.mvp.BaseModel;

import io.reactivex.Observable;

public abstract class DraftsModel extends BaseModel {
    abstract Observable<DraftResponse> fetchDrafts(int page, int pageSize);
}
