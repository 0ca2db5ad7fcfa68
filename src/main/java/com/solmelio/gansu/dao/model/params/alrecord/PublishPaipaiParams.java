/*
 * Wraps one id for the publish request. getMap puts it into the inherited map, calls the
 * superclass version, and returns that map; the Parcel form is the base fields followed by id.
 */
package com.solmelio.gansu.dao.model.params.alrecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of publishPaiPai (mpapi/api/mp/paipai/publishPaiPai).
 */
public class PublishPaipaiParams extends BaseParam {

    private String id;

    public PublishPaipaiParams() {
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public HashMap<String, String> getMap() {
        // put replaces any earlier id value in the map, and an unset id goes in as null.
        map.put("id", id);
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
        dest.writeString(this.id);
    }

    protected PublishPaipaiParams(Parcel in) {
        super(in);
        // Reads id only after super(in) has consumed the base fields, mirroring the order in
        // writeToParcel.
        this.id = in.readString();
    }

    public static final Parcelable.Creator<PublishPaipaiParams> CREATOR = new Parcelable.Creator<PublishPaipaiParams>() {
        @Override
        public PublishPaipaiParams createFromParcel(Parcel source) {
            return new PublishPaipaiParams(source);
        }

        @Override
        public PublishPaipaiParams[] newArray(int size) {
            return new PublishPaipaiParams[size];
        }
    };
}
