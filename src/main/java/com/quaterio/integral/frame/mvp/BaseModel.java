/*
 * Base for models; onStart hands out the shared ApiClient instance used for requests.
 */
package com.quaterio.integral.frame.mvp;

import unnamed.ApiClient;

public abstract class BaseModel {

    public ApiClient onStart(){
        return ApiClient.getInstance();
    }
}
