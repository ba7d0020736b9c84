package com.quaterio.integral.ui.signadd.sign;

import com.quaterio.integral.data.remote.response.global.ContractImageResponse;
import com.quaterio.integral.frame.mvp.BaseView;

/**
 * DESCRIPTION：合同签名
 */
public interface SignView extends BaseView {

    /**
     * 发送合同成功
     */
    void onSendSuccess();

    /**
     * 显示合同详情图片
     *
     * @param data data
     */
    void showContractImages(ContractImageResponse data);
}
