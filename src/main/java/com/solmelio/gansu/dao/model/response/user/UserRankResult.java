/*
 * Wraps a list of RankResponse entries in a response and passes it through Parcel, writing the
 * base-class data and then the list, with the Parcel constructor reading back in that same order.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class UserRankResult extends BaseResponse {
    private List<RankResponse> list;

    public UserRankResult() {
    }

    public List<RankResponse> getList() {
        return list;
    }

    public void setList(List<RankResponse> list) {
        this.list = list;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a marker and comes back as null on reading.
        dest.writeTypedList(this.list);
    }

    /**
     * Reads only the list, so the source must already be past any base-class data.
     */
    public void readFromParcel(Parcel source) {
        this.list = source.createTypedArrayList(RankResponse.CREATOR);
    }

    protected UserRankResult(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(RankResponse.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserRankResult> CREATOR = new Creator<UserRankResult>() {
        @Override
        public UserRankResult createFromParcel(Parcel source) {
            return new UserRankResult(source);
        }

        @Override
        public UserRankResult[] newArray(int size) {
            return new UserRankResult[size];
        }
    };
}
