/*
 * Has no fields of its own. getMap is inherited unchanged, and parceling is passed straight to the
 * superclass, with a CREATOR so instances can be rebuilt from a parcel.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of getMediaGroupList (mpapi/api/mp/media/getGroupList).
 */
public class MediaGroupListParams extends BaseParam {

    public MediaGroupListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing is added after the parent's data, so reading back needs only super(in).
        super.writeToParcel(dest, flags);
    }

    protected MediaGroupListParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<MediaGroupListParams> CREATOR = new Parcelable.Creator<MediaGroupListParams>() {
        @Override
        public MediaGroupListParams createFromParcel(Parcel source) {
            // The result holds only what the parent's Parcel constructor restores.
            return new MediaGroupListParams(source);
        }

        @Override
        public MediaGroupListParams[] newArray(int size) {
            return new MediaGroupListParams[size];
        }
    };
}
