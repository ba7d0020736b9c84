package com.quaterio.integral.ui.signadd.sign;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.data.remote.response.global.ContractImageResponse;
import com.quaterio.integral.entity.SendContractParam;
import com.quaterio.integral.frame.mvp.BaseModel;

import io.reactivex.i;

/**
 * DESCRIPTION：合同签名
 */
public abstract class SignModel extends BaseModel {

    /**
     * 发送合同
     */
    abstract i<Status> sendContract(SendContractParam param);

    /**
     * 获取合同详情图片
     *
     * @param modelId modelId
     */
    abstract i<ContractImageResponse> getContractImages(Long modelId);
}
