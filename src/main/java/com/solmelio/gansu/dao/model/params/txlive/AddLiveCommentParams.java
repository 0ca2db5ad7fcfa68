/*
 * A comment-posting request that adds no fields, so everything sent comes from the inherited base
 * map and parcel state. The creator rebuilds it from a Parcel.
 */
package com.solmelio.gansu.dao.model.params.txlive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of doComment, addShowLiveComment (mpapi/api/mp/showlive/addComment).
 */
public class AddLiveCommentParams extends BaseParam {

    public AddLiveCommentParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only base state, which is all the Parcel constructor reads.
        super.writeToParcel(dest, flags);
    }

    protected AddLiveCommentParams(Parcel in) {
        super(in);
    }

    /**
     * Lets Android recreate the object from a Parcel through the protected constructor, and lets
     * it allocate typed arrays.
     */
    public static final Parcelable.Creator<AddLiveCommentParams> CREATOR = new Parcelable.Creator<AddLiveCommentParams>() {
        @Override
        public AddLiveCommentParams createFromParcel(Parcel source) {
            return new AddLiveCommentParams(source);
        }

        @Override
        public AddLiveCommentParams[] newArray(int size) {
            return new AddLiveCommentParams[size];
        }
    };
}
