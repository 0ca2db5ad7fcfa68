/*
 * Bundles a list of VodProgramBean entries with an int total on top of the BaseResponse fields for
 * Parcel transfer. writeToParcel emits the base fields, the typed list and then total. The Parcel
 * constructor, reached through CREATOR, consumes them in the same order.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class VodProgramListResult extends BaseResponse {
    private List<VodProgramBean> list;
    /**
     * Separate from list.size() and not checked against it; the value is copied through the parcel
     * as given.
     */
    private int total;

    public VodProgramListResult() {
    }

    public List<VodProgramBean> getList() {
        return list;
    }

    public void setList(List<VodProgramBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeInt(this.total);
    }

    protected VodProgramListResult(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(VodProgramBean.CREATOR);
        // Read after the list because the list's length prefix and element bytes come first in the
        // parcel.
        this.total = in.readInt();
    }

    public static final Creator<VodProgramListResult> CREATOR = new Creator<VodProgramListResult>() {
        @Override
        public VodProgramListResult createFromParcel(Parcel source) {
            return new VodProgramListResult(source);
        }

        @Override
        public VodProgramListResult[] newArray(int size) {
            return new VodProgramListResult[size];
        }
    };
}
