/*
 * Adds no fields. The request map comes from the inherited getMap, and writeToParcel and the
 * Parcel constructor only pass through to the superclass, so CREATOR rebuilds the parent's state
 * alone.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of getMediaInfo (mpapi/api/mp/media/getMediaInfo).
 */
public class MediaInfoParams extends BaseParam {

    public MediaInfoParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the parent's data. The Parcel constructor reads nothing more.
        super.writeToParcel(dest, flags);
    }

    protected MediaInfoParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<MediaInfoParams> CREATOR = new Parcelable.Creator<MediaInfoParams>() {
        @Override
        public MediaInfoParams createFromParcel(Parcel source) {
            return new MediaInfoParams(source);
        }

        @Override
        public MediaInfoParams[] newArray(int size) {
            // Each slot starts as null until the parcel code fills it.
            return new MediaInfoParams[size];
        }
    };
}
