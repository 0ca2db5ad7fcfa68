/*
 * Playback-comment parameters that use the inherited list parameters unchanged. The class adds
 * only the Parcelable plumbing needed to pass it between Android components.
 */
package com.solmelio.gansu.dao.model.params.txlive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

/**
 * Request parameters of getPlayBackComments (mpapi/api/mp/showlive/getPlayBackComment).
 */
public class GetLiveCommentParams extends BaseListParam {

    public GetLiveCommentParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No extra fields, so both the write and the read are the base class's alone.
        super.writeToParcel(dest, flags);
    }

    protected GetLiveCommentParams(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds instances by delegating to the protected Parcel constructor, and newArray supplies
     * typed arrays of the requested size.
     */
    public static final Parcelable.Creator<GetLiveCommentParams> CREATOR = new Parcelable.Creator<GetLiveCommentParams>() {
        @Override
        public GetLiveCommentParams createFromParcel(Parcel source) {
            return new GetLiveCommentParams(source);
        }

        @Override
        public GetLiveCommentParams[] newArray(int size) {
            return new GetLiveCommentParams[size];
        }
    };
}
