/*
 * Carries a list of SubscribeQABean question entries on top of the BaseListResponse fields.
 * writeToParcel writes the base fields and then the list. The Parcel constructor reads them in the
 * same order and rebuilds each entry with SubscribeQABean.CREATOR. A null list comes back as null,
 * not as an empty list.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListResponse;

import java.util.List;

public class QueryQuestionByCodeBean extends BaseListResponse {
    public QueryQuestionByCodeBean() {
    }

    private List<SubscribeQABean> list;

    /**
     * Returns the field as it is, so the result is null when the list was never set. This differs
     * from SubscribeQABean.getList.
     */
    public List<SubscribeQABean> getList() {
        return list;
    }

    public void setList(List<SubscribeQABean> list) {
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

    protected QueryQuestionByCodeBean(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(SubscribeQABean.CREATOR);
    }

    public static final Parcelable.Creator<QueryQuestionByCodeBean> CREATOR = new Parcelable.Creator<QueryQuestionByCodeBean>() {
        @Override
        public QueryQuestionByCodeBean createFromParcel(Parcel source) {
            return new QueryQuestionByCodeBean(source);
        }

        @Override
        public QueryQuestionByCodeBean[] newArray(int size) {
            return new QueryQuestionByCodeBean[size];
        }
    };
}
