/*
 * Wraps a list of GanSuAreaBean entries together with the shared response fields for parceling.
 * Base fields go first, then the list, and they are read back in the same order.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class GanSuAreaListResponse extends BaseResponse {
    /**
     * Null round-trips as null, and an empty list as an empty ArrayList.
     */
    private List<GanSuAreaBean> list;

    public GanSuAreaListResponse() {
    }

    public List<GanSuAreaBean> getList() {
        return list;
    }

    public void setList(List<GanSuAreaBean> list) {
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

    protected GanSuAreaListResponse(Parcel in) {
        super(in);
        // GanSuAreaBean has no base fields, so each element takes just its presence marker plus
        // two strings.
        this.list = in.createTypedArrayList(GanSuAreaBean.CREATOR);
    }

    public static final Creator<GanSuAreaListResponse> CREATOR = new Creator<GanSuAreaListResponse>() {
        @Override
        public GanSuAreaListResponse createFromParcel(Parcel source) {
            return new GanSuAreaListResponse(source);
        }

        @Override
        public GanSuAreaListResponse[] newArray(int size) {
            return new GanSuAreaListResponse[size];
        }
    };
}
