/*
 * Holds one real-name authentication record: front and back photo strings, creation date, an int
 * status, Long id and member id, identity number, memo, real name and type name. It has only
 * getters and setters and, unlike CompanyBean, is not Parcelable, so it cannot be placed in a
 * Parcel as it is.
 */
package com.quaterio.integral.entity;

public class RealAuthBean {
    private String backPhoto;
    private String createDate;
    /**
     * Primitive int, so the status reads 0 until setDataStatus is called.
     */
    private int dataStatus;
    private String frontalPhoto;
    /**
     * id and memberId are boxed Longs, so they stay null when never set, unlike dataStatus.
     */
    private Long id;
    private String identity;
    private Long memberId;
    private String memo;
    private String realName;
    private String typeName;

    public String getBackPhoto() {
        return backPhoto;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getDataStatus() {
        return dataStatus;
    }

    public String getFrontalPhoto() {
        return frontalPhoto;
    }

    public Long getId() {
        return id;
    }

    public String getIdentity() {
        return identity;
    }

    public Long getMemberId() {
        return memberId;
    }

    public String getMemo() {
        return memo;
    }

    public String getRealName() {
        return realName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setBackPhoto(String backPhoto) {
        this.backPhoto = backPhoto;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDataStatus(int dataStatus) {
        this.dataStatus = dataStatus;
    }

    public void setFrontalPhoto(String frontalPhoto) {
        this.frontalPhoto = frontalPhoto;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
