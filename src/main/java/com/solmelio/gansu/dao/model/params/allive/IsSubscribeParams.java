/*
 * Builds the parameters for a subscription check on one media item. The caller sets mediaId,
 * getMap puts it into the inherited map before BaseParam adds its entries, and parcelling stores
 * it after the base fields.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of isSubscribed (mpapi/api/mp/media/isSubscribe).
 */
public class IsSubscribeParams extends BaseParam {

    private String mediaId;

    public IsSubscribeParams() {
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The value is put again on every call and overwrites the same key, so repeated getMap
        // calls do not pile up entries; a null mediaId is stored as a null value.
        map.put("mediaId", mediaId);
        // Its return value is dropped, and the inherited map field is returned directly.
        super.getMap();
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Read back right after super(in), matching this write order.
        dest.writeString(this.mediaId);
    }

    protected IsSubscribeParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
    }

    public static final Parcelable.Creator<IsSubscribeParams> CREATOR = new Parcelable.Creator<IsSubscribeParams>() {
        @Override
        public IsSubscribeParams createFromParcel(Parcel source) {
            return new IsSubscribeParams(source);
        }

        @Override
        public IsSubscribeParams[] newArray(int size) {
            return new IsSubscribeParams[size];
        }
    };
}
