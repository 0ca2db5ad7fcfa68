/*
 * Wraps a list of NewsPropertiesBean items in a BaseResponse so the whole page can cross an
 * Android Parcel, with the parent's state written and read before the list.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class NewsPropertiesResult extends BaseResponse {
    private List<NewsPropertiesBean> list;

    public NewsPropertiesResult() {
    }

    public List<NewsPropertiesBean> getList() {
        return list;
    }

    public void setList(List<NewsPropertiesBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a -1 length and comes back as null, not as an empty list.
        dest.writeTypedList(this.list);
    }

    protected NewsPropertiesResult(Parcel in) {
        super(in);
        // NewsPropertiesBean.CREATOR rebuilds each element, so it must read exactly what that
        // bean's writeToParcel wrote.
        this.list = in.createTypedArrayList(NewsPropertiesBean.CREATOR);
    }

    public static final Creator<NewsPropertiesResult> CREATOR = new Creator<NewsPropertiesResult>() {
        @Override
        public NewsPropertiesResult createFromParcel(Parcel source) {
            return new NewsPropertiesResult(source);
        }

        @Override
        public NewsPropertiesResult[] newArray(int size) {
            return new NewsPropertiesResult[size];
        }
    };
}
