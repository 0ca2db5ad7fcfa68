/*
 * Adds no fields of its own. The request map comes entirely from the inherited list parameters,
 * parceling is passed to the superclass, and CREATOR lets the type be rebuilt from a parcel.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

/**
 * Request parameters of getMediaContentList (mpapi/api/mp/media/getMediaContentList),
 * getEditContentList (mpapi/api/mp/media/getEditContentList).
 */
public class MediaGatherListParams extends BaseListParam {

    public MediaGatherListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the parent's state is written, so the Parcel constructor likewise only calls
        // super(in).
        super.writeToParcel(dest, flags);
    }

    protected MediaGatherListParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<MediaGatherListParams> CREATOR = new Parcelable.Creator<MediaGatherListParams>() {
        @Override
        public MediaGatherListParams createFromParcel(Parcel source) {
            // Rebuilds an instance whose state consists only of the parent's parceled fields.
            return new MediaGatherListParams(source);
        }

        @Override
        public MediaGatherListParams[] newArray(int size) {
            return new MediaGatherListParams[size];
        }
    };
}
