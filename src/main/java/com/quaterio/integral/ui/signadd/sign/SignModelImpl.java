/*
 * Fetches contract page images by model id and sends a signed contract. sendContract builds
 * name-plus-value strings in a fixed order, passes them to SignUtils.generateSign, stores the
 * result on the param, then posts the whole param as a JSON body.
 */
package com.quaterio.integral.ui.signadd.sign;

import com.google.gson.Gson;
import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.data.remote.response.global.ContractImageResponse;
import com.quaterio.integral.entity.SendContractParam;
import com.quaterio.integral.utils.SignUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * DESCRIPTION：合同签名
 */
public class SignModelImpl extends SignModel {

    @Override
    Observable<ContractImageResponse> getContractImages(Long modelId) {
        return getApiClient().getApiService().getContractImages(modelId);
    }

    @Override
    Observable<Status> sendContract(SendContractParam param) {
        // Each entry is the field name followed directly by its value, with no separator; a null
        // value is appended as the text null, as in recipientNamenull.
        List<String> paramList = new ArrayList<>();
        paramList.add("recipientName" + param.getRecipientName());
        paramList.add("recipientPhone" + param.getRecipientPhone());
        paramList.add("typeName" + param.getTypeName());
        paramList.add("name" + param.getName());
        paramList.add("contractUrl" + param.getContractUrl());
        paramList.add("endTime" + param.getEndTime());
        paramList.add("signPosition" + param.getSignPosition());
        paramList.add("contractModelId" + param.getContractModelId());
        paramList.add("sendType" + param.getSendType());

        // The sign is set before serializing, so the JSON body carries it next to the fields it
        // was built from; this also changes the caller's param.
        param.setSign(SignUtils.generateSign(paramList));

        String json = new Gson().toJson(param);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; " +
                "charset=utf-8"), json);
        return getApiClient().getApiService().sendContract(requestBody);
    }
}
