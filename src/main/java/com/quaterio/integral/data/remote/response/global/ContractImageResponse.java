/*
 * Status envelope whose data field holds the ContractImage list returned for one modelId query.
 */
package com.quaterio.integral.data.remote.response.global;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.entity.ContractImage;

import java.util.List;

public class ContractImageResponse extends Status {
    private List<ContractImage> data;

    public List<ContractImage> getData() {
        return data;
    }
}
