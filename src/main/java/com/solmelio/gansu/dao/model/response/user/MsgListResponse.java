/*
 * Wraps a list of MsgBean records on top of the shared BaseListResponse fields and parcels both:
 * the base part first through super, then the list.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListResponse;

import java.util.List;

public class MsgListResponse extends BaseListResponse {

    private List<MsgBean> list;

    public MsgListResponse() {
    }

    public List<MsgBean> getList() {
        return list;
    }

    public void setList(List<MsgBean> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields must go first to match super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        // A null list is written as length -1, which createTypedArrayList reads back as null. Each
        // element is written with MsgBean.writeToParcel.
        dest.writeTypedList(this.list);
    }

    protected MsgListResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(MsgBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MsgListResponse> CREATOR = new Parcelable.Creator<MsgListResponse>() {
        @Override
        public MsgListResponse createFromParcel(Parcel source) {
            return new MsgListResponse(source);
        }

        @Override
        public MsgListResponse[] newArray(int size) {
            return new MsgListResponse[size];
        }
    };
}
