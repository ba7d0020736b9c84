/*
 * The detail screen's view contract: BaseView plus one callback that receives the loaded contract
 * detail response.
 */
package com.quaterio.integral.ui.detail;

import com.quaterio.integral.data.remote.response.global.ContractDetailResponse;
import com.quaterio.integral.frame.mvp.BaseView;

public interface DetailView extends BaseView {
    void showContractDetail(ContractDetailResponse response);
}
