/*
 * Wraps a list of MediaBean entries on top of the BaseResponse fields. The parcel carries the base
 * part followed by the typed list, which is rebuilt through the MediaBean CREATOR.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class PaiResult extends BaseResponse {
    private List<MediaBean> list;

    public PaiResult() {
    }

    public List<MediaBean> getList() {
        return list;
    }

    public void setList(List<MediaBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a length of -1 and comes back as null, not as an empty list.
        dest.writeTypedList(this.list);
    }

    protected PaiResult(Parcel in) {
        super(in);
        // Must come after super(in), matching the write order.
        this.list = in.createTypedArrayList(MediaBean.CREATOR);
    }

    public static final Creator<PaiResult> CREATOR = new Creator<PaiResult>() {
        @Override
        public PaiResult createFromParcel(Parcel source) {
            return new PaiResult(source);
        }

        @Override
        public PaiResult[] newArray(int size) {
            return new PaiResult[size];
        }
    };
}
