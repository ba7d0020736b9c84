/*
 * Adds one MessageInfo payload and an int count to the inherited Status fields, so a caller can
 * read the payload and the count from the same object.
 */
package com.quaterio.integral.data.remote.response.global;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.entity.MessageInfo;

public class MessageListResponse extends Status {

    private MessageInfo data;
    /**
     * Primitive int, so it reads 0 rather than null when it is never set.
     */
    private int count;

    public int getCount() {
        return count;
    }

    public MessageInfo getData() {
        return data;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(MessageInfo data) {
        this.data = data;
    }
}
