/*
 * Pairs the BaseListResponse paging data with a list of ExamScoreBean records and parcels both.
 * The base part goes first through super and the list follows as a typed list, and the Parcel
 * constructor reads them back in that order.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListResponse;

import java.util.List;

public class ExamScoreListBean extends BaseListResponse {

    private List<ExamScoreBean> list;

    public List<ExamScoreBean> getList() {
        return list;
    }

    public void setList(List<ExamScoreBean> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    public ExamScoreListBean() {
    }

    protected ExamScoreListBean(Parcel in) {
        super(in);
        // Each element is built through ExamScoreBean.CREATOR, and a list written as null comes
        // back as null rather than empty.
        this.list = in.createTypedArrayList(ExamScoreBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ExamScoreListBean> CREATOR = new Parcelable.Creator<ExamScoreListBean>() {
        @Override
        public ExamScoreListBean createFromParcel(Parcel source) {
            return new ExamScoreListBean(source);
        }

        @Override
        public ExamScoreListBean[] newArray(int size) {
            return new ExamScoreListBean[size];
        }
    };
}
