/*
 * Adds a single ArticleInfo payload in data to the fields inherited from Status; data stays null
 * until it is set.
 */
package com.quaterio.integral.data.remote.response.global;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.entity.ArticleInfo;

public class ArticleResponse extends Status {

    private ArticleInfo data;

    public ArticleInfo getData() {
        return data;
    }

    public void setData(ArticleInfo data) {
        this.data = data;
    }
}
