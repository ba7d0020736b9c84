/*
 * Holds one company record: account and bank details, identity data and image sources, license and
 * seal sources, ids and an int status. It is Parcelable, so it can be flattened into an Android
 * Parcel and rebuilt from one. writeToParcel and the Parcel constructor handle the same sixteen
 * values, fifteen Strings and one int, in the same order. CREATOR calls the protected constructor
 * when the platform unpacks a parcel.
 */
package com.quaterio.integral.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyBean implements Parcelable {
    private String account;
    private String creatDate;
    /**
     * Primitive int, so a record built with the no-arg constructor reports 0 here until
     * setDataStatus is called.
     */
    private int dataStatus;
    private String id;
    private String identity;
    private String identityBack;
    private String identityFront;
    private String licenseSrc;
    private String memberId;
    private String name;
    private String typeName;

    /**
     * These five fields come after the first eleven in both parcel methods, so any new field has
     * to be added at the same position in writeToParcel and in the Parcel constructor.
     */
    private String accountBank;
    private String identityName;
    private String branch;
    private String bankAddress;
    private String commonSealUrl;

    public String getAccount() {
        return account;
    }

    public String getAccountBank() {
        return accountBank;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public String getBranch() {
        return branch;
    }

    public String getCommonSealUrl() {
        return commonSealUrl;
    }

    public String getCreatDate() {
        return creatDate;
    }

    public int getDataStatus() {
        return dataStatus;
    }

    public String getId() {
        return id;
    }

    public String getIdentity() {
        return identity;
    }

    public String getIdentityBack() {
        return identityBack;
    }

    public String getIdentityFront() {
        return identityFront;
    }

    public String getIdentityName() {
        return identityName;
    }

    public String getLicenseSrc() {
        return licenseSrc;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getName() {
        return name;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountBank(String accountBank) {
        this.accountBank = accountBank;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setCommonSealUrl(String commonSealUrl) {
        this.commonSealUrl = commonSealUrl;
    }

    public void setCreatDate(String creatDate) {
        this.creatDate = creatDate;
    }

    public void setDataStatus(int dataStatus) {
        this.dataStatus = dataStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setIdentityBack(String identityBack) {
        this.identityBack = identityBack;
    }

    public void setIdentityFront(String identityFront) {
        this.identityFront = identityFront;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public void setLicenseSrc(String licenseSrc) {
        this.licenseSrc = licenseSrc;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only Strings and an int and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is fixed, and the Parcel constructor reads it back in exactly this order; swapping
        // two writes would load each value into the wrong field, or shift every later field, when
        // the object is rebuilt.
        dest.writeString(this.account);
        dest.writeString(this.creatDate);
        // The only non-String value: writeInt at the third position, matched by readInt at the
        // third read.
        dest.writeInt(this.dataStatus);
        dest.writeString(this.id);
        dest.writeString(this.identity);
        dest.writeString(this.identityBack);
        dest.writeString(this.identityFront);
        dest.writeString(this.licenseSrc);
        dest.writeString(this.memberId);
        dest.writeString(this.name);
        dest.writeString(this.typeName);
        dest.writeString(this.accountBank);
        dest.writeString(this.identityName);
        dest.writeString(this.branch);
        dest.writeString(this.bankAddress);
        dest.writeString(this.commonSealUrl);
    }

    /**
     * Public no-arg constructor lets callers build the record field by field through the setters.
     */
    public CompanyBean() {
    }

    /**
     * Reads the sixteen values in the order writeToParcel wrote them; readString returns null for
     * a String that was null when written.
     */
    protected CompanyBean(Parcel in) {
        this.account = in.readString();
        this.creatDate = in.readString();
        this.dataStatus = in.readInt();
        this.id = in.readString();
        this.identity = in.readString();
        this.identityBack = in.readString();
        this.identityFront = in.readString();
        this.licenseSrc = in.readString();
        this.memberId = in.readString();
        this.name = in.readString();
        this.typeName = in.readString();
        this.accountBank = in.readString();
        this.identityName = in.readString();
        this.branch = in.readString();
        this.bankAddress = in.readString();
        this.commonSealUrl = in.readString();
    }

    /**
     * Used by the platform to rebuild CompanyBean objects and arrays from a Parcel;
     * createFromParcel delegates to the protected constructor.
     */
    public static final Parcelable.Creator<CompanyBean> CREATOR = new Parcelable.Creator<CompanyBean>() {
        @Override
        public CompanyBean createFromParcel(Parcel source) {
            return new CompanyBean(source);
        }

        @Override
        public CompanyBean[] newArray(int size) {
            return new CompanyBean[size];
        }
    };
}
