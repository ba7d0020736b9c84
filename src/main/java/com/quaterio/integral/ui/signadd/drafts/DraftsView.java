/*
 * Adds to the base view contract the single callback that receives a loaded page of drafts.
 */
package com.quaterio.integral.ui.signadd.drafts;

import com.quaterio.integral.data.remote.response.global.DraftResponse;
import com.quaterio.integral.frame.mvp.BaseView;

public interface DraftsView extends BaseView {
    void showDrafts(DraftResponse response);
}
