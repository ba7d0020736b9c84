/*
 * Adds one ContractInfo payload in data to the inherited Status fields; data stays null until it
 * is set.
 */
package com.quaterio.integral.data.remote.response.global;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.entity.ContractInfo;

public class ContractDetailResponse extends Status {
    private ContractInfo data;

    public ContractInfo getData() {
        return data;
    }

    public void setData(ContractInfo data) {
        this.data = data;
    }
}
