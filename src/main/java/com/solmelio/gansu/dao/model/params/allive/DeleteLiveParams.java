/*
 * Adds a contentId to the BaseParam fields; getMap puts it into the inherited request map, and the
 * Parcel methods store it after the base fields.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of deleteLive (mpapi/api/mp/showlive/deleteShowLive).
 */
public class DeleteLiveParams extends BaseParam {

    private String contentId;

    public DeleteLiveParams() {
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // contentId is put before super.getMap() runs, and the method returns that same inherited
        // map; if setContentId was never called, the key maps to null.
        map.put("contentId", contentId);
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
        dest.writeString(this.contentId);
    }

    protected DeleteLiveParams(Parcel in) {
        super(in);
        // Read last because writeToParcel writes it after super.writeToParcel.
        this.contentId = in.readString();
    }

    public static final Parcelable.Creator<DeleteLiveParams> CREATOR = new Parcelable.Creator<DeleteLiveParams>() {
        @Override
        public DeleteLiveParams createFromParcel(Parcel source) {
            return new DeleteLiveParams(source);
        }

        @Override
        public DeleteLiveParams[] newArray(int size) {
            return new DeleteLiveParams[size];
        }
    };
}
