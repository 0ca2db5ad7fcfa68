/*
 * Request values for a media list query: platform, app, user and device ids, a page size, a page
 * number and a free-form tag string. The object is filled by setters or by direct field access and
 * written to a Parcel after its base class part. CREATOR rebuilds it through the Parcel
 * constructor, which must read the fields in the write order.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;

public class GetMediaListParams extends UarBaseParams {

    /**
     * 平台id
     */
    public String platformId;

    /**
     * 项目id
     */
    public String appId;

    /**
     * 用户id
     */
    public String userId;

    /**
     * 设备id
     */
    public String devId;

    /**
     * 条数
     */
    public int itemNumber;

    /**
     * 页数
     */
    public int pageNumber;

    /**
     * 自定义参数
     */
    public String tag;

    public String getPlatformId() {
        return platformId;
    }

    public String getAppId() {
        return appId;
    }

    public String getUserId() {
        return userId;
    }

    public String getDevId() {
        return devId;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    public String getTag() {
        return tag;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.platformId);
        parcel.writeString(this.appId);
        parcel.writeString(this.userId);
        parcel.writeString(this.devId);
        // itemNumber is written before pageNumber here, the reverse of the label-list request. The
        // Parcel constructor follows the same order, so both ints must move together if either is
        // reordered.
        parcel.writeInt(this.itemNumber);
        parcel.writeInt(this.pageNumber);
        parcel.writeString(this.tag);
    }

    public GetMediaListParams() {
    }

    /**
     * Reads the base part, the four ids, itemNumber, pageNumber and then tag, in that sequence.
     * Reading one value out of place shifts every value after it; tag, for example, would then be
     * read from the int slots.
     */
    public GetMediaListParams(Parcel in) {
        super(in);
        this.platformId = in.readString();
        this.appId = in.readString();
        this.userId = in.readString();
        this.devId = in.readString();
        this.itemNumber = in.readInt();
        this.pageNumber = in.readInt();
        this.tag = in.readString();
    }

    public static final Creator<GetMediaListParams> CREATOR = new Creator<GetMediaListParams>() {
        @Override
        public GetMediaListParams createFromParcel(Parcel source) {
            return new GetMediaListParams(source);
        }

        @Override
        public GetMediaListParams[] newArray(int size) {
            return new GetMediaListParams[size];
        }
    };
}
