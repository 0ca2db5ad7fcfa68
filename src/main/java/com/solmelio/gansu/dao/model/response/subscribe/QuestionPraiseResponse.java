/*
 * Response carrying one praise count on top of the base response data, and packing both into an
 * Android Parcel so the object can be passed between components.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class QuestionPraiseResponse extends BaseResponse {
    private int praiseCount;

    public QuestionPraiseResponse() {
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the superclass's data; the Parcel constructor reads it back at the same
        // point after super(in), so the write and read order must stay matched.
        dest.writeInt(this.praiseCount);
    }

    protected QuestionPraiseResponse(Parcel in) {
        super(in);
        this.praiseCount = in.readInt();
    }

    public static final Creator<QuestionPraiseResponse> CREATOR = new Creator<QuestionPraiseResponse>() {
        @Override
        public QuestionPraiseResponse createFromParcel(Parcel source) {
            return new QuestionPraiseResponse(source);
        }

        @Override
        public QuestionPraiseResponse[] newArray(int size) {
            return new QuestionPraiseResponse[size];
        }
    };
}
