/*
 * Carries a mediaId and clientType as request parameters for an account query and parcels them
 * between Android components, with getMap adding both to the inherited map.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class MyAccountParams extends BaseParam {

    private String mediaId;
    private int clientType;

    public MyAccountParams() {
    }

    public int getClientType() {
        return clientType;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("mediaId", mediaId);
        // Unlike MyAccountListParams, clientType is always sent here, so an unset value becomes
        // "0" rather than null.
        map.put("clientType", String.valueOf(clientType));
        return map;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // mediaId, then clientType, after the base data; the Parcel constructor reads them back in
        // that order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
        dest.writeInt(this.clientType);
    }

    protected MyAccountParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.clientType = in.readInt();
    }

    /**
     * Rebuilds instances from a Parcel for Android's Parcelable contract.
     */
    public static final Parcelable.Creator<MyAccountParams> CREATOR = new Parcelable.Creator<MyAccountParams>() {
        @Override
        public MyAccountParams createFromParcel(Parcel source) {
            return new MyAccountParams(source);
        }

        @Override
        public MyAccountParams[] newArray(int size) {
            return new MyAccountParams[size];
        }
    };
}
