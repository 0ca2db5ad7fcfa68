/*
 * Carries a list of ActionResultResponse items together with the shared response fields across
 * parcels. Elements are written with writeTypedList and rebuilt with ActionResultResponse.CREATOR,
 * so that type's own writeToParcel and Parcel constructor decide how each element is laid out.
 */
package com.solmelio.gansu.dao.model.response.practice;

import java.util.List;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class PracticeActionResponse extends BaseResponse {
    /**
     * A null list is written as a length marker and comes back as null, not as an empty list.
     */
    private List<ActionResultResponse> list;

    public PracticeActionResponse() {
    }

    public List<ActionResultResponse> getList() {
        return list;
    }

    public void setList(List<ActionResultResponse> list) {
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

    protected PracticeActionResponse(Parcel in) {
        super(in);
        // Runs after super(in) to match the order in which writeToParcel writes.
        this.list = in.createTypedArrayList(ActionResultResponse.CREATOR);
    }

    public static final Creator<PracticeActionResponse> CREATOR = new Creator<PracticeActionResponse>() {
        @Override
        public PracticeActionResponse createFromParcel(Parcel source) {
            return new PracticeActionResponse(source);
        }

        @Override
        public PracticeActionResponse[] newArray(int size) {
            return new PracticeActionResponse[size];
        }
    };
}
