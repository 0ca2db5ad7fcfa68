/*
 * Carries a list of RtfChannelBean items together with the shared response fields across parcels.
 * RtfChannelBean's own writeToParcel and CREATOR decide how each element is laid out.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class LiveListResult extends BaseResponse {
    /**
     * Null comes back as null.
     */
    private List<RtfChannelBean> list;

    public LiveListResult() {
    }

    public List<RtfChannelBean> getList() {
        return list;
    }

    public void setList(List<RtfChannelBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    protected LiveListResult(Parcel in) {
        super(in);
        // Must follow super(in) to match writeToParcel, which writes the base part before the
        // list.
        this.list = in.createTypedArrayList(RtfChannelBean.CREATOR);
    }

    public static final Creator<LiveListResult> CREATOR = new Creator<LiveListResult>() {
        @Override
        public LiveListResult createFromParcel(Parcel source) {
            return new LiveListResult(source);
        }

        @Override
        public LiveListResult[] newArray(int size) {
            return new LiveListResult[size];
        }
    };
}
