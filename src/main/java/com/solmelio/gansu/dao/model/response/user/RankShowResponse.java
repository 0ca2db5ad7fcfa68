/*
 * Holds a list of RankShowData items on top of the BaseResponse fields and carries them through an
 * Android Parcel. The base fields go first, then the list, and the Parcel constructor reads them
 * back in that same order.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class RankShowResponse extends BaseResponse {
    private List<RankShowData> list;

    public RankShowResponse() {
    }

    public List<RankShowData> getList() {
        return list;
    }

    public void setList(List<RankShowData> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writes a count and then each item, or -1 when list is null, so the reader gets null back
        // rather than an empty list.
        dest.writeTypedList(this.list);
    }

    protected RankShowResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(RankShowData.CREATOR);
    }

    public static final Creator<RankShowResponse> CREATOR = new Creator<RankShowResponse>() {
        @Override
        public RankShowResponse createFromParcel(Parcel source) {
            return new RankShowResponse(source);
        }

        @Override
        public RankShowResponse[] newArray(int size) {
            return new RankShowResponse[size];
        }
    };
}
