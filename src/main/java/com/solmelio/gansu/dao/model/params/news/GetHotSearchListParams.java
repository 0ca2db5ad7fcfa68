/*
 * Requests a hot search list using PublicCloudBaseParam as its base. The constructor sets the
 * inherited appId, which is exposed through a getter and setter. getMap puts platformId and
 * itemNumber before calling super.getMap(), so any base entries under the same keys win. Only
 * platformId and itemNumber are parceled here, after the base fields, so appId is carried only if
 * the base class writes it.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.PublicCloudBaseParam;

import java.util.HashMap;

public class GetHotSearchListParams extends PublicCloudBaseParam {

    private String platformId;
    private int itemNumber;

    /**
     * Only new instances get this value. The Parcel constructor does not set appId here and leaves
     * it to whatever super(in) restores.
     */
    public GetHotSearchListParams() {
        this.appId = "YOUR_APP_ID";
    }

    public String getAppId() {
        return appId;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    @Override
    public HashMap<String, String> getMap() {
        map.put("platformId", platformId);
        // itemNumber defaults to 0 and is sent as "0" when it is unset. A null platformId is put
        // as a null value.
        map.put("itemNumber", String.valueOf(itemNumber));
        super.getMap();
        return map;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.platformId);
        dest.writeInt(this.itemNumber);
    }

    protected GetHotSearchListParams(Parcel in) {
        super(in);
        this.platformId = in.readString();
        this.itemNumber = in.readInt();
    }

    public static final Parcelable.Creator<GetHotSearchListParams> CREATOR = new Parcelable.Creator<GetHotSearchListParams>() {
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
