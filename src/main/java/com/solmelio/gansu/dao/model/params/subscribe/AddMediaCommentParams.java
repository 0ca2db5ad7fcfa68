/*
 * Adds no fields to BaseParam, so its request map and parcel content are exactly those of the base
 * class.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of addComment.
 */
public class AddMediaCommentParams extends BaseParam {

    public AddMediaCommentParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writing nothing after the base data keeps this in step with the constructor, which reads
     * only through super(in). A new field must be added to both, in the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected AddMediaCommentParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<AddMediaCommentParams> CREATOR = new Parcelable.Creator<AddMediaCommentParams>() {
        @Override
        public AddMediaCommentParams createFromParcel(Parcel source) {
            return new AddMediaCommentParams(source);
        }

        @Override
        public AddMediaCommentParams[] newArray(int size) {
            return new AddMediaCommentParams[size];
        }
    };
}
