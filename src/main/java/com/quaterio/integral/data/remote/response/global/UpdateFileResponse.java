/*
 * Adds one UpdateFileInfo payload in data to the inherited Status fields; data stays null until it
 * is set.
 */
package com.quaterio.integral.data.remote.response.global;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.entity.UpdateFileInfo;

public class UpdateFileResponse extends Status {
    private UpdateFileInfo data;

    public UpdateFileInfo getData() {
        return data;
    }

    public void setData(UpdateFileInfo data) {
        this.data = data;
    }
}
