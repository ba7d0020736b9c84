/*
 * Carries the settings for a start page: an image and link URLs, a pause duration, and a link type
 * and id. It implements Parcelable so it can be passed between Android components. writeToParcel
 * and the Parcel constructor must handle the fields in exactly the same order, because a Parcel is
 * read back sequentially with no field names.
 */
package com.quaterio.integral.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class StartPageInfo implements Parcelable {

    /**
     * customUrl : string
     * pauseTime : 0
     * url : string
     * imgUrl : string
     * linkType
     * linkId
     */

    private String customUrl;
    private int pauseTime;
    private String url;
    private String imgUrl;
    private int linkType;
    private Long linkId;

    public String getCustomUrl() {
        return customUrl;
    }

    public int getPauseTime() {
        return pauseTime;
    }

    public String getUrl() {
        return url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Long getLinkId() {
        return linkId;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setCustomUrl(String customUrl) {
        this.customUrl = customUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLinkId(Long linkId) {
        this.linkId = linkId;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setPauseTime(int pauseTime) {
        this.pauseTime = pauseTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.customUrl);
        dest.writeInt(this.pauseTime);
        dest.writeInt(this.linkType);
        dest.writeString(this.imgUrl);
        dest.writeString(this.url);
        // writeValue is used instead of writeLong because linkId is a boxed Long that may be null;
        // writeValue records a type tag, so null survives the round trip.
        dest.writeValue(this.linkId);
    }

    public StartPageInfo() {
    }

    /**
     * Mirrors writeToParcel field by field; readValue with the Long class loader returns null when
     * null was written.
     */
    protected StartPageInfo(Parcel in) {
        this.customUrl = in.readString();
        this.pauseTime = in.readInt();
        this.linkType = in.readInt();
        this.imgUrl = in.readString();
        this.url = in.readString();
        this.linkId = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * The Creator lets Android rebuild instances and arrays from a Parcel; Parcelable requires it
     * to be a public static field named CREATOR.
     */
    public static final Parcelable.Creator<StartPageInfo> CREATOR = new Parcelable.Creator<StartPageInfo>() {
        @Override
        public StartPageInfo createFromParcel(Parcel source) {
            return new StartPageInfo(source);
        }

        @Override
        public StartPageInfo[] newArray(int size) {
            return new StartPageInfo[size];
        }
    };
}
