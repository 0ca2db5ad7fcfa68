/*
 * Holds the request values for fetching a hot-search list (platform, app and item count) so they
 * can be passed through a Parcel. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order, after the base class part, because a Parcel is read back strictly in
 * sequence.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;

public class GetHotSearchListParams extends UarBaseParams {

    /**
     * 平台ID
     */
    public String platformId;

    /**
     * 应用id
     */
    public String appId;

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

    public int getItemNumber() {
        return itemNumber;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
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
        // The base class part goes first, and the Parcel constructor reads it first through
        // super(in). A field added here needs the matching read at the same position.
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.platformId);
        parcel.writeString(this.appId);
        parcel.writeInt(this.itemNumber);
    }

    public GetHotSearchListParams() {
    }

    public GetHotSearchListParams(Parcel in) {
        super(in);
        this.platformId = in.readString();
        this.appId = in.readString();
        this.itemNumber = in.readInt();
    }

    public static final Creator<GetHotSearchListParams> CREATOR = new Creator<GetHotSearchListParams>() {
        @Override
        public GetHotSearchListParams createFromParcel(Parcel source) {
            return new GetHotSearchListParams(source);
        }

        @Override
        public GetHotSearchListParams[] newArray(int size) {
            return new GetHotSearchListParams[size];
        }
    };
}
