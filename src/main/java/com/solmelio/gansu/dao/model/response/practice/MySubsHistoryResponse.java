/*
 * Wraps a list of MySubsHistoryBean records together with the shared response fields for
 * parceling. writeToParcel writes the base fields and then the list. The Parcel constructor reads
 * them in the same order and hands each element to MySubsHistoryBean.CREATOR, which reads that
 * bean's own base fields before its five values.
 */
package com.solmelio.gansu.dao.model.response.practice;

import java.util.List;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class MySubsHistoryResponse extends BaseResponse {
    /**
     * Null stays null across a parcel.
     */
    private List<MySubsHistoryBean> list;

    public MySubsHistoryResponse() {
    }

    public List<MySubsHistoryBean> getList() {
        return list;
    }

    public void setList(List<MySubsHistoryBean> list) {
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

    protected MySubsHistoryResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(MySubsHistoryBean.CREATOR);
    }

    public static final Creator<MySubsHistoryResponse> CREATOR = new Creator<MySubsHistoryResponse>() {
        @Override
        public MySubsHistoryResponse createFromParcel(Parcel source) {
            return new MySubsHistoryResponse(source);
        }

        @Override
        public MySubsHistoryResponse[] newArray(int size) {
            return new MySubsHistoryResponse[size];
        }
    };
}
