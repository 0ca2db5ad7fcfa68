/*
 * Requests a page of labels for a platform and a device using the public cloud base class, with
 * paging given by pageNumber and itemNumber. getMap adds platformId, devId and both ints before
 * calling super.getMap(), so base entries under the same keys replace these. appId is also written
 * at the end of the parcel and read back last, which overwrites any value the base constructor
 * restored.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.PublicCloudBaseParam;

import java.util.HashMap;

public class GetLabelListParams extends PublicCloudBaseParam {

    private String platformId;
    private String devId;
    private int pageNumber;
    private int itemNumber;

    /**
     * Sets the inherited appId for new instances. The Parcel constructor instead takes appId from
     * the final string in the parcel.
     */
    public GetLabelListParams() {
        this.appId = "YOUR_APP_ID";
    }

    public String getAppId() {
        return appId;
    }

    public String getDevId() {
        return devId;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    @Override
    public HashMap<String, String> getMap() {
        map.put("platformId", platformId);
        map.put("devId", devId);
        // With pageNumber 2 and itemNumber 10, the map gets "2" and "10". Unset ints are sent as
        // "0".
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("itemNumber", String.valueOf(itemNumber));
        super.getMap();
        return map;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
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
        dest.writeString(this.devId);
        dest.writeInt(this.pageNumber);
        dest.writeInt(this.itemNumber);
        // appId follows the two ints, so the Parcel constructor must read it as the final string.
        // Moving it on only one side would misread the rest of the data.
        dest.writeString(this.appId);
    }

    protected GetLabelListParams(Parcel in) {
        super(in);
        this.platformId = in.readString();
        this.devId = in.readString();
        this.pageNumber = in.readInt();
        this.itemNumber = in.readInt();
        this.appId = in.readString();
    }

    /**
     * Android uses this to rebuild label parameters from a Parcel with the protected constructor.
     */
    public static final Parcelable.Creator<GetLabelListParams> CREATOR = new Parcelable.Creator<GetLabelListParams>() {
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
