/*
 * Holds one draft entry: a creation date string, a Long id and member id, and a model name and
 * source string. It has only getters and setters; the boxed ids stay null until set.
 */
package com.quaterio.integral.entity;

public class DraftItem {
    private String createDate;
    private Long id;
    private Long memberId;
    private String modelName;
    private String modelSrc;

    public String getCreateDate() {
        return createDate;
    }

    public Long getId() {
        return id;
    }

    public Long getMemberId() {
        return memberId;
    }

    public String getModelName() {
        return modelName;
    }

    public String getModelSrc() {
        return modelSrc;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setModelSrc(String modelSrc) {
        this.modelSrc = modelSrc;
    }
}
