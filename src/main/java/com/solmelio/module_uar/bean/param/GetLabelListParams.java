/*
 * Carries the paging request for a label list: platform, app, user and device ids, plus a page
 * number and a page size. Callers fill it through the setters, then writeToParcel flattens it.
 * CREATOR rebuilds it through the Parcel constructor, which reads the base class part and then the
 * six fields in the exact order they were written.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;

public class GetLabelListParams extends UarBaseParams {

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
     * 页码
     */
    public int pageNumber;

    /**
     * 获取条数
     */
    public int itemNumber;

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

    public int getPageNumber() {
        return pageNumber;
    }

    public int getItemNumber() {
        return itemNumber;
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

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order is the base part, four strings, then pageNumber before itemNumber. Both are
        // plain ints, so swapping the two writes without swapping the reads would silently
        // exchange page and size.
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.platformId);
        parcel.writeString(this.appId);
        parcel.writeString(this.userId);
        parcel.writeString(this.devId);
        parcel.writeInt(this.pageNumber);
        parcel.writeInt(this.itemNumber);
    }

    public GetLabelListParams() {
    }

    /**
     * Mirrors writeToParcel. A string written as null is read back as null, and unset ints travel
     * as 0, so a default-built instance arrives with page 0 and zero items.
     */
    public GetLabelListParams(Parcel in) {
        super(in);
        this.platformId = in.readString();
        this.appId = in.readString();
        this.userId = in.readString();
        this.devId = in.readString();
        this.pageNumber = in.readInt();
        this.itemNumber = in.readInt();
    }

    public static final Creator<GetLabelListParams> CREATOR = new Creator<GetLabelListParams>() {
        @Override
        public GetLabelListParams createFromParcel(Parcel source) {
            return new GetLabelListParams(source);
        }

        @Override
        public GetLabelListParams[] newArray(int size) {
            return new GetLabelListParams[size];
        }
    };
}
