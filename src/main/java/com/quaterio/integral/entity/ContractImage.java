/*
 * Holds one contract image entry: two Long ids tying it to a contract and a contract model, a
 * creation time, a file path, its own String id and an int page. It is Parcelable. writeToParcel
 * and the Parcel constructor share one order, contractModelId first and contractId last, which
 * differs from the field order, so both methods must change together. The Long ids go through
 * writeValue and readValue, so a null id survives the round trip.
 */
package com.quaterio.integral.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ContractImage implements Parcelable {
    private Long contractId;

    private Long contractModelId;

    private String createTime;

    private String filePath;

    private String id;

    /**
     * Primitive int, so the page reads 0 until setPage is called.
     */
    private int page;

    public ContractImage(){

    }

    public Long getContractId() {
        return contractId;
    }

    public Long getContractModelId() {
        return contractModelId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getId() {
        return id;
    }

    public int getPage() {
        return page;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setContractModelId(Long contractModelId) {
        this.contractModelId = contractModelId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // contractModelId is written first and contractId last, unlike the field order; the Parcel
        // constructor reads them at the same positions, so this order must stay in step with it.
        dest.writeValue(this.contractModelId);
        dest.writeString(this.createTime);
        dest.writeString(this.filePath);
        dest.writeString(this.id);
        // writeInt cannot hold null, so page travels as a primitive, while the two Longs use
        // writeValue.
        dest.writeInt(this.page);
        dest.writeValue(this.contractId);
    }

    protected ContractImage(Parcel in) {
        // readValue returns an Object, so the cast to Long is needed; it yields null when null was
        // written.
        this.contractModelId = (Long) in.readValue(Long.class.getClassLoader());
        this.createTime = in.readString();
        this.filePath = in.readString();
        this.id = in.readString();
        this.page = in.readInt();
        this.contractId = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Rebuilds ContractImage objects and arrays from a Parcel; ContractInfo passes this CREATOR to
     * createTypedArrayList to read its list of images.
     */
    public static final Creator<ContractImage> CREATOR = new Creator<ContractImage>() {
        @Override
        public ContractImage createFromParcel(Parcel source) {
            return new ContractImage(source);
        }

        @Override
        public ContractImage[] newArray(int size) {
            return new ContractImage[size];
        }
    };
}
