/*
 * Holds one contract: parties and their ids, name, type, memo, dates and times, state and validity
 * codes with their display names, a sign position, two signature image URLs and a list of
 * ContractImage entries. It is Parcelable. writeToParcel and the Parcel constructor move
 * twenty-two values in one shared order: eighteen Strings, three Longs through writeValue and the
 * image list through the typed-list calls. The list is rebuilt with ContractImage.CREATOR, so each
 * image uses its own parcel order inside this one.
 */
package com.quaterio.integral.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ContractInfo implements Parcelable {
    private String companyName; //创建方
    private String contractUrl;
    private String createDate;
    private String endTime;
    /**
     * id, memberId and recipientId are boxed Longs, so each can be null; that is why the parcel
     * methods use writeValue and readValue for them instead of writeLong.
     */
    private Long id;
    private Long memberId;
    private String memberName;
    private String memo;
    private String name;
    private String overdueTime;
    private Long recipientId;    //接收id
    private String recipientName;
    private String signTime;
    /**
     * state and valid are kept as raw Strings next to stateName and validName, and no code here
     * checks that each pair matches.
     */
    private String state;
    private String stateName;
    private String typeName;
    private String valid;
    private String validName;
    private String signPosition;
    private String jiaSignUrl;
    private String yiSignUrl;
    /**
     * Not copied by the setter or getter; the list passed in is the same object that is stored and
     * returned.
     */
    private List<ContractImage> contractFiles;


    public ContractInfo(){

    }

    public String getCompanyName() {
        return companyName;
    }

    public List<ContractImage> getContractFiles() {
        return contractFiles;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public Long getId() {
        return id;
    }

    public String getJiaSignUrl() {
        return jiaSignUrl;
    }

    public Long getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemo() {
        return memo;
    }

    public String getName() {
        return name;
    }

    public String getOverdueTime() {
        return overdueTime;
    }

    public Long getRecipientId() {
        return recipientId;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getSignPosition() {
        return signPosition;
    }

    public String getSignTime() {
        return signTime;
    }

    public String getState() {
        return state;
    }

    public String getStateName() {
        return stateName;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getValid() {
        return valid;
    }

    public String getValidName() {
        return validName;
    }

    public String getYiSignUrl() {
        return yiSignUrl;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setContractFiles(List<ContractImage> contractFiles) {
        this.contractFiles = contractFiles;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setJiaSignUrl(String jiaSignUrl) {
        this.jiaSignUrl = jiaSignUrl;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOverdueTime(String overdueTime) {
        this.overdueTime = overdueTime;
    }

    public void setRecipientId(Long recipientId) {
        this.recipientId = recipientId;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public void setSignPosition(String signPosition) {
        this.signPosition = signPosition;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    public void setValidName(String validName) {
        this.validName = validName;
    }

    public void setYiSignUrl(String yiSignUrl) {
        this.yiSignUrl = yiSignUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Read back in the same order by the Parcel constructor; a write added, removed or moved
        // here without the matching read shifts every later field.
        dest.writeString(this.companyName);
        dest.writeString(this.contractUrl);
        dest.writeString(this.createDate);
        dest.writeString(this.endTime);
        // writeValue records a type marker with each Long, so a null id is written as null and
        // read back as null rather than 0.
        dest.writeValue(this.id);
        dest.writeValue(this.memberId);
        dest.writeString(this.memberName);
        dest.writeString(this.memo);
        dest.writeString(this.name);
        dest.writeString(this.overdueTime);
        dest.writeValue(this.recipientId);
        dest.writeString(this.recipientName);
        dest.writeString(this.signTime);
        dest.writeString(this.state);
        dest.writeString(this.stateName);
        dest.writeString(this.typeName);
        dest.writeString(this.valid);
        dest.writeString(this.validName);
        dest.writeString(this.signPosition);
        // writeTypedList writes the size and then each ContractImage through its own
        // writeToParcel; a null list is written as a length of -1, which createTypedArrayList
        // reads back as null.
        dest.writeTypedList(this.contractFiles);
        // yiSignUrl is written before jiaSignUrl, the reverse of their field order, and the
        // constructor reads them in this same reversed order.
        dest.writeString(this.yiSignUrl);
        dest.writeString(this.jiaSignUrl);
    }

    /**
     * Mirrors writeToParcel read for read: the three Longs come back via readValue with a cast,
     * the images via createTypedArrayList and ContractImage.CREATOR, and the remaining eighteen
     * values via readString.
     */
    protected ContractInfo(Parcel in) {
        this.companyName = in.readString();
        this.contractUrl = in.readString();
        this.createDate = in.readString();
        this.endTime = in.readString();
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.memberId = (Long) in.readValue(Long.class.getClassLoader());
        this.memberName = in.readString();
        this.memo = in.readString();
        this.name = in.readString();
        this.overdueTime = in.readString();
        this.recipientId = (Long) in.readValue(Long.class.getClassLoader());
        this.recipientName = in.readString();
        this.signTime = in.readString();
        this.state = in.readString();
        this.stateName = in.readString();
        this.typeName = in.readString();
        this.valid = in.readString();
        this.validName = in.readString();
        this.signPosition = in.readString();
        // Rebuilds each image with ContractImage.CREATOR, so this read works only while
        // ContractImage reads its own fields in the order it writes them.
        this.contractFiles = in.createTypedArrayList(ContractImage.CREATOR);
        this.yiSignUrl = in.readString();
        this.jiaSignUrl = in.readString();
    }

    /**
     * The platform uses this to rebuild ContractInfo objects and arrays from a Parcel;
     * createFromParcel delegates to the protected constructor.
     */
    public static final Creator<ContractInfo> CREATOR = new Creator<ContractInfo>() {
        @Override
        public ContractInfo createFromParcel(Parcel source) {
            return new ContractInfo(source);
        }

        @Override
        public ContractInfo[] newArray(int size) {
            return new ContractInfo[size];
        }
    };
}
