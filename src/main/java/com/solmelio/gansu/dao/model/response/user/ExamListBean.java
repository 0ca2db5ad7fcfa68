/*
 * Wraps a page of ExamBean items on top of the BaseListResponse fields so the whole response can
 * be sent through an Android Parcel. writeToParcel lets the base class write first and then
 * appends the typed list. The Parcel constructor reads them back in that same order through
 * ExamBean.CREATOR.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListResponse;

import java.util.List;

public class ExamListBean extends BaseListResponse {

    private List<ExamBean> list;

    public List<ExamBean> getList() {
        return list;
    }

    public void setList(List<ExamBean> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a -1 length and comes back from createTypedArrayList as null,
        // not as an empty list.
        dest.writeTypedList(this.list);
    }

    public ExamListBean() {
    }

    protected ExamListBean(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(ExamBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ExamListBean> CREATOR = new Parcelable.Creator<ExamListBean>() {
        @Override
        public ExamListBean createFromParcel(Parcel source) {
            return new ExamListBean(source);
        }

        @Override
        public ExamListBean[] newArray(int size) {
            return new ExamListBean[size];
        }
    };
}
