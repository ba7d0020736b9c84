package com.quaterio.integral.data.remote.response.global;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.entity.DraftItem;

import java.util.List;

/**
 * One page of uploaded contract documents; count is the total, which decides whether more pages follow.
 */
public class DraftResponse extends Status {
    private List<DraftItem> data;
    private int count;

    public List<DraftItem> getData() {
        return data;
    }

    public int getCount() {
        return count;
    }
}
