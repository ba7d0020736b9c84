/*
 * Plain data holder for one signature image record, linking an image URL to a member id with a
 * flag marking whether it is the default one.
 */
package com.quaterio.integral.entity;

public class SignImageInfo {

    /**
     * id
     * memberId
     * isDefault
     * url
     */
    private Long id;
    /**
     * Stored as a String, not a boolean; no value is checked or normalised here, so callers must
     * compare against whatever flag text the data source uses.
     */
    private String isDefault;
    private Long memberId;
    private String url;

    public Long getId() {
        return id;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public Long getMemberId() {
        return memberId;
    }

    public String getUrl() {
        return url;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
