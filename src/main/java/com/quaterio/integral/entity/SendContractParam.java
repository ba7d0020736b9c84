/*
 * Collects the values for sending a contract: recipient name and phone, type, name, contract URL,
 * end time, sign position, a Long model id, a sign flag and a send type. It is Parcelable, so the
 * filled-in values can travel in a Parcel. writeToParcel and the Parcel constructor share one
 * order of ten values, nine Strings and the Long model id.
 */
package com.quaterio.integral.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SendContractParam implements Parcelable {
    private String recipientName;
    private String recipientPhone;

    private String typeName;        //类型
    private String name;            //名称
    private String contractUrl;
    private String endTime;         //结束时间
    private String signPosition;

    /**
     * Boxed Long so a missing model id can stay null; writeValue and readValue keep that null
     * across the parcel.
     */
    private Long contractModelId;
    /**
     * Held as a String rather than a boolean, so the class places no limit on what text is stored
     * here.
     */
    private String sign;            //是否签名
    private String sendType;
    /**
     * Public no-arg constructor lets callers fill the values one setter at a time.
     */
    public SendContractParam(){
    }

    public Long getContractModelId() {
        return contractModelId;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getName() {
        return name;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getRecipientPhone() {
        return recipientPhone;
    }

    public String getSendType() {
        return sendType;
    }

    public String getSign() {
        return sign;
    }

    public String getSignPosition() {
        return signPosition;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setContractModelId(Long contractModelId) {
        this.contractModelId = contractModelId;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public void setRecipientPhone(String recipientPhone) {
        this.recipientPhone = recipientPhone;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSignPosition(String signPosition) {
        this.signPosition = signPosition;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only Strings and a Long and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these ten values in this same order; changing one side
        // without the other loads values into the wrong fields.
        dest.writeString(this.recipientName);
        dest.writeString(this.recipientPhone);
        dest.writeString(this.typeName);
        dest.writeString(this.name);
        dest.writeString(this.contractUrl);
        dest.writeString(this.endTime);
        dest.writeString(this.signPosition);
        // Eighth value; writeValue adds a type marker, so a null model id comes back as null
        // instead of failing as writeLong would on a null Long.
        dest.writeValue(this.contractModelId);
        dest.writeString(this.sign);
        dest.writeString(this.sendType);
    }

    /**
     * Reads the ten values in the order writeToParcel wrote them; readValue returns an Object, so
     * contractModelId needs the cast to Long.
     */
    protected SendContractParam(Parcel in) {
        this.recipientName = in.readString();
        this.recipientPhone = in.readString();
        this.typeName = in.readString();
        this.name = in.readString();
        this.contractUrl = in.readString();
        this.endTime = in.readString();
        this.signPosition = in.readString();
        this.contractModelId = (Long) in.readValue(Long.class.getClassLoader());
        this.sign = in.readString();
        this.sendType = in.readString();
    }

    /**
     * The platform uses this to rebuild SendContractParam objects and arrays from a Parcel;
     * createFromParcel delegates to the protected constructor.
     */
    public static final Creator<SendContractParam> CREATOR = new Creator<SendContractParam>() {
        @Override
        public SendContractParam createFromParcel(Parcel source) {
            return new SendContractParam(source);
        }

        @Override
        public SendContractParam[] newArray(int size) {
            return new SendContractParam[size];
        }
    };
}
