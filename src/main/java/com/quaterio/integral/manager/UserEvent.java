/*
 * Holds a single UserStatus, read through getUserStatus, that names the user's login state.
 */
package com.quaterio.integral.manager;

public class UserEvent {

    private UserStatus userStatus;

    public UserStatus getUserStatus() {
        return userStatus;
    }

    public enum UserStatus {

        USER_STATUS_LOGINED,//用户登录了
        USER_STATUS_WECHATLOGIN,//用户微信登录了
        USER_STATUS_UNLOGIN,//用户没有登录
        USER_STATUS_UPDATEUSER,

    }


}
