/*
 * Base for models; getApiClient hands out the shared ApiClient instance used for requests.
 */
package com.quaterio.integral.frame.mvp;

import unnamed.ApiClient;

public abstract class BaseModel {

    public ApiClient getApiClient(){
        return ApiClient.getInstance();
    }
}
