/*
 * Wraps an ArrayList of AnswerBean items on top of the BaseResponse fields for Parcel transfer. It
 * writes the base fields and then the list, and reads them back in that order through CREATOR and
 * the protected constructor.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.ArrayList;

public class AnswerResponse extends BaseResponse {
    /**
     * Typed as ArrayList, which is what createTypedArrayList returns, so the read side can assign
     * the result directly. Null survives the round trip as null.
     */
    private ArrayList<AnswerBean> list;

    public AnswerResponse() {
    }

    public ArrayList<AnswerBean> getList() {
        return list;
    }

    public void setList(ArrayList<AnswerBean> list) {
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

    protected AnswerResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(AnswerBean.CREATOR);
    }

    public static final Creator<AnswerResponse> CREATOR = new Creator<AnswerResponse>() {
        @Override
        public AnswerResponse createFromParcel(Parcel source) {
            return new AnswerResponse(source);
        }

        @Override
        public AnswerResponse[] newArray(int size) {
            return new AnswerResponse[size];
        }
    };
}
