/*
 * Wraps a list of per-media message entries on top of the BaseResponse fields. Parceling writes
 * the base part, then the list, and the constructor reads them back in that order. Each entry is
 * rebuilt by the message entry CREATOR.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class QueryMessageByMediaBean extends BaseResponse {
    private List<QueryMessageByMediaListBean> list;

    public QueryMessageByMediaBean() {
    }

    public List<QueryMessageByMediaListBean> getList() {
        return list;
    }

    public void setList(List<QueryMessageByMediaListBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a length of -1 and reads back as null.
        dest.writeTypedList(this.list);
    }

    protected QueryMessageByMediaBean(Parcel in) {
        super(in);
        // Each element is read by the entry constructor, which consumes seven strings per entry.
        this.list = in.createTypedArrayList(QueryMessageByMediaListBean.CREATOR);
    }

    public static final Creator<QueryMessageByMediaBean> CREATOR = new Creator<QueryMessageByMediaBean>() {
        @Override
        public QueryMessageByMediaBean createFromParcel(Parcel source) {
            return new QueryMessageByMediaBean(source);
        }

        @Override
        public QueryMessageByMediaBean[] newArray(int size) {
            return new QueryMessageByMediaBean[size];
        }
    };
}
