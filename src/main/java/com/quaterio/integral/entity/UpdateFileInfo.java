package com.quaterio.integral.entity;

/**
 * Where the server stored an uploaded file.
 */
public class UpdateFileInfo {
    private String url;

    public String getUrl() {
        return url;
    }
}
