/*
 * Adds no state to BaseResponse. Its Parcel round trip is exactly the superclass's, and CREATOR
 * rebuilds an IsInShutupListResponse from that data.
 */
package com.solmelio.gansu.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class IsInShutupListResponse extends BaseResponse {

    public IsInShutupListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * The superclass reads everything that writeToParcel wrote, so nothing remains in the Parcel
     * for this class to consume.
     */
    protected IsInShutupListResponse(Parcel in) {
        super(in);
    }

    public static final Creator<IsInShutupListResponse> CREATOR = new Creator<IsInShutupListResponse>() {
        @Override
        public IsInShutupListResponse createFromParcel(Parcel source) {
            return new IsInShutupListResponse(source);
        }

        @Override
        public IsInShutupListResponse[] newArray(int size) {
            return new IsInShutupListResponse[size];
        }
    };
}
