/*
 * Sends the base request parameters for a mute-status check; it adds no fields and only supplies
 * the Parcelable plumbing around BaseParam.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of isMuted (mpapi/api/mp/showlive/isInShutupList).
 */
public class IsInShutupListParams extends BaseParam {

    public IsInShutupListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing follows the base write, so any new field must be appended here and read after
        // super(in) in the same order.
        super.writeToParcel(dest, flags);
    }

    protected IsInShutupListParams(Parcel in) {
        super(in);
    }

    /**
     * Each createFromParcel builds a new instance from the parcel's current read position.
     */
    public static final Parcelable.Creator<IsInShutupListParams> CREATOR = new Parcelable.Creator<IsInShutupListParams>() {
        @Override
        public IsInShutupListParams createFromParcel(Parcel source) {
            return new IsInShutupListParams(source);
        }

        @Override
        public IsInShutupListParams[] newArray(int size) {
            return new IsInShutupListParams[size];
        }
    };
}
