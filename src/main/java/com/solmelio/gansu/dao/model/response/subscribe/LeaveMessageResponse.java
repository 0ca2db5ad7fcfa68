/*
 * Wraps a list of LeaveMessageBean entries next to the BaseResponse fields. The list is written as
 * a typed list after the parent's data and rebuilt with LeaveMessageBean.CREATOR. Each element is
 * therefore flattened and recreated by that class's own parcel methods.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.ArrayList;

public class LeaveMessageResponse extends BaseResponse {
    private ArrayList<LeaveMessageBean> list;

    public LeaveMessageResponse() {
    }

    public ArrayList<LeaveMessageBean> getList() {
        return list;
    }

    public void setList(ArrayList<LeaveMessageBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a marker and comes back null, not empty; an empty list comes
        // back empty.
        dest.writeTypedList(this.list);
    }

    protected LeaveMessageResponse(Parcel in) {
        super(in);
        // Returns an ArrayList built element by element through LeaveMessageBean's Parcel
        // constructor.
        this.list = in.createTypedArrayList(LeaveMessageBean.CREATOR);
    }

    public static final Creator<LeaveMessageResponse> CREATOR = new Creator<LeaveMessageResponse>() {
        @Override
        public LeaveMessageResponse createFromParcel(Parcel source) {
            return new LeaveMessageResponse(source);
        }

        @Override
        public LeaveMessageResponse[] newArray(int size) {
            return new LeaveMessageResponse[size];
        }
    };
}
