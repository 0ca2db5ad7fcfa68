/*
 * Holds a list of FeedBackBean entries on top of the BaseListResponse fields and parcels both. The
 * base part goes first and the typed list after, and the Parcel constructor reads them back in the
 * same order.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListResponse;

import java.util.List;

public class FeedBackResult extends BaseListResponse {

    private List<FeedBackBean> list;

    public List<FeedBackBean> getList() {
        return list;

    }

    /**
     * Replaces only the list, reading a typed list of FeedBackBean from the parcel's current
     * position. It reads none of the base fields, so the parcel must already be positioned at the
     * list.
     */
    public void readFromParcel(Parcel source) {
        list = source.createTypedArrayList(FeedBackBean.CREATOR);
    }

    public void setList(List<FeedBackBean> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    public FeedBackResult() {
    }

    protected FeedBackResult(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(FeedBackBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FeedBackResult> CREATOR = new Parcelable.Creator<FeedBackResult>() {
        @Override
        public FeedBackResult createFromParcel(Parcel source) {
            return new FeedBackResult(source);
        }

        @Override
        public FeedBackResult[] newArray(int size) {
            return new FeedBackResult[size];
        }
    };
}
