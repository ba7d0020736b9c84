/*
 * Adds a list of UpdateFileInfo items to the inherited Status fields, the many-item counterpart of
 * UpdateFileResponse, which holds a single UpdateFileInfo.
 */
package com.quaterio.integral.data.remote.response.global;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.entity.UpdateFileInfo;

import java.util.List;

public class UpdateImageResponse extends Status{
    private List<UpdateFileInfo> data;

    public List<UpdateFileInfo> getData() {
        return data;
    }

    public void setData(List<UpdateFileInfo> data) {
        this.data = data;
    }
}
