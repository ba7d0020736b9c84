package com.quaterio.integral.ui.signadd.sign;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.data.remote.response.global.ContractImageResponse;
import com.quaterio.integral.entity.SendContractParam;
import com.quaterio.integral.frame.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * DESCRIPTION：合同签名
 */
public abstract class SignModel extends BaseModel {

    /**
     * 发送合同
     */
    abstract Observable<Status> sendContract(SendContractParam param);

    /**
     * 获取合同详情图片
     *
     * @param modelId modelId
     */
    abstract Observable<ContractImageResponse> getContractImages(Long modelId);
}
