/*
 * Wraps a list of selectable group entries on top of the BaseResponse fields. Parceling writes the
 * base part, then the list as a typed list. Reading rebuilds each entry through the group item
 * CREATOR.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class MediaGroupListResult extends BaseResponse {
    private List<MediaGroupItemBean> list;

    public MediaGroupListResult() {
    }

    public List<MediaGroupItemBean> getList() {
        return list;
    }

    public void setList(List<MediaGroupItemBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a length of -1 and reads back as null rather than as an empty
        // list.
        dest.writeTypedList(this.list);
    }

    protected MediaGroupListResult(Parcel in) {
        super(in);
        // Must follow super(in), which consumes the base fields written first.
        this.list = in.createTypedArrayList(MediaGroupItemBean.CREATOR);
    }

    public static final Creator<MediaGroupListResult> CREATOR = new Creator<MediaGroupListResult>() {
        @Override
        public MediaGroupListResult createFromParcel(Parcel source) {
            return new MediaGroupListResult(source);
        }

        @Override
        public MediaGroupListResult[] newArray(int size) {
            return new MediaGroupListResult[size];
        }
    };
}
