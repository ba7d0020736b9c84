/*
 * Status envelope whose data field carries the User parsed from the reply.
 */
package com.quaterio.integral.data.remote.response;

import com.quaterio.integral.entity.User;

public class UserResponse extends Status {
    private User data;

    public User getData() {
        return data;
    }
}
