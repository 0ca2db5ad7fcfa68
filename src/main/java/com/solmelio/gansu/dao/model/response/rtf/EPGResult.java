/*
 * Pairs a list of EPGBean schedule items with a dateTime string on top of the shared response
 * fields. writeToParcel writes the base fields, then the list, then dateTime, and the constructor
 * reads them back in that order with EPGBean.CREATOR.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class EPGResult extends BaseResponse {
    /**
     * Null stays null, and EPGBean.writeToParcel writes each element in full.
     */
    private List<EPGBean> list;
    private String dateTime;

    public EPGResult() {
    }

    public List<EPGBean> getList() {
        return list;
    }

    public void setList(List<EPGBean> list) {
        this.list = list;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeString(this.dateTime);
    }

    protected EPGResult(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(EPGBean.CREATOR);
        // Read after the list because it was written after the list.
        this.dateTime = in.readString();
    }

    public static final Creator<EPGResult> CREATOR = new Creator<EPGResult>() {
        @Override
        public EPGResult createFromParcel(Parcel source) {
            return new EPGResult(source);
        }

        @Override
        public EPGResult[] newArray(int size) {
            return new EPGResult[size];
        }
    };
}
