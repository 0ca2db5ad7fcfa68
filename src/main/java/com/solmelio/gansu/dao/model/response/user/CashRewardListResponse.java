/*
 * One page of cash rewards: a list of CashRewardBean plus a flag telling whether another page
 * follows, both parcelled after the base response's data and read back in the same order.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class CashRewardListResponse extends BaseResponse {
    private List<CashRewardBean> list;
    /**
     * false on a new instance until set or unparcelled.
     */
    private boolean nextPage;

    public CashRewardListResponse() {
    }

    public List<CashRewardBean> getList() {
        return list;
    }

    public void setList(List<CashRewardBean> list) {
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

    protected CashRewardListResponse(Parcel in) {
        super(in);
        // Each element is rebuilt through CashRewardBean.CREATOR; a list written as null comes
        // back null.
        this.list = in.createTypedArrayList(CashRewardBean.CREATOR);
        // Any non-zero byte reads as true, which matches the 1 written above.
        this.nextPage = in.readByte() != 0;
    }

    public static final Creator<CashRewardListResponse> CREATOR = new Creator<CashRewardListResponse>() {
        @Override
        public CashRewardListResponse createFromParcel(Parcel source) {
            return new CashRewardListResponse(source);
        }

        @Override
        public CashRewardListResponse[] newArray(int size) {
            return new CashRewardListResponse[size];
        }
    };
}
