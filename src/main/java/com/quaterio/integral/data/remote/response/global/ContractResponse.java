package com.quaterio.integral.data.remote.response.global;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.entity.ContractItem;

import java.util.List;

/**
 * One page of contracts; count is the total, which decides whether more pages follow.
 */
public class ContractResponse extends Status {
    private List<ContractItem> data;
    private int count;

    public List<ContractItem> getData() {
        return data;
    }

    public int getCount() {
        return count;
    }
}
