/*
 * One page of coin rewards: a list of CoinRewardBean plus a flag telling whether another page
 * follows, both parcelled after the base response's data and read back in the same order.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class CoinRewardListResponse extends BaseResponse {
    private List<CoinRewardBean> list;
    /**
     * false on a new instance until set or unparcelled.
     */
    private boolean nextPage;

    public CoinRewardListResponse() {
    }

    public List<CoinRewardBean> getList() {
        return list;
    }

    public void setList(List<CoinRewardBean> list) {
        this.list = list;
    }

    public boolean isNextPage() {
        return nextPage;
    }

    public void setNextPage(boolean nextPage) {
        this.nextPage = nextPage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        // The flag travels as one byte, 1 for true and 0 for false.
        dest.writeByte(this.nextPage ? (byte) 1 : (byte) 0);
    }

    protected CoinRewardListResponse(Parcel in) {
        super(in);
        // Each element is rebuilt through CoinRewardBean.CREATOR; a list written as null comes
        // back null.
        this.list = in.createTypedArrayList(CoinRewardBean.CREATOR);
        // Any non-zero byte reads as true, which matches the 1 written above.
        this.nextPage = in.readByte() != 0;
    }

    public static final Creator<CoinRewardListResponse> CREATOR = new Creator<CoinRewardListResponse>() {
        @Override
        public CoinRewardListResponse createFromParcel(Parcel source) {
            return new CoinRewardListResponse(source);
        }

        @Override
        public CoinRewardListResponse[] newArray(int size) {
            return new CoinRewardListResponse[size];
        }
    };
}
