/*
 * Status envelope whose data field holds the CityInfo regions returned for one parentId and level
 * query.
 */
package com.quaterio.integral.data.remote.response.global;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.entity.CityInfo;

import java.util.List;

public class CityResponse extends Status {
    private List<CityInfo> data;

    public List<CityInfo> getData() {
        return data;
    }
}
