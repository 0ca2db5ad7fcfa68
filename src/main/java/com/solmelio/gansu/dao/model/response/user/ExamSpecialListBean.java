/*
 * Adds a list of ExamSpecialBean entries to the BaseListResponse fields and parcels them together,
 * base first and then the list, so both ends of the parcel agree on the layout.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListResponse;

import java.util.List;

public class ExamSpecialListBean extends BaseListResponse {

    private List<ExamSpecialBean> list;

    public List<ExamSpecialBean> getList() {
        return list;
    }

    public void setList(List<ExamSpecialBean> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super must run before the list is written, because the constructor calls super(in)
        // before it reads the list; swapping either side would break unparceling.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    public ExamSpecialListBean() {
    }

    protected ExamSpecialListBean(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(ExamSpecialBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ExamSpecialListBean> CREATOR = new Parcelable.Creator<ExamSpecialListBean>() {
        @Override
        public ExamSpecialListBean createFromParcel(Parcel source) {
            return new ExamSpecialListBean(source);
        }

        @Override
        public ExamSpecialListBean[] newArray(int size) {
            return new ExamSpecialListBean[size];
        }
    };
}
