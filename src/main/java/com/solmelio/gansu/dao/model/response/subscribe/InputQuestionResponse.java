/*
 * Carries one id string next to the BaseResponse fields and moves it through an Android Parcel.
 * The parent's data is written and read before the id, so both sides agree on where the id sits.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class InputQuestionResponse extends BaseResponse {
    private String id;

    public InputQuestionResponse() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The id must stay the last write as long as the constructor reads it last. Any new field
        // goes after it in both places.
        dest.writeString(this.id);
    }

    protected InputQuestionResponse(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    public static final Creator<InputQuestionResponse> CREATOR = new Creator<InputQuestionResponse>() {
        @Override
        public InputQuestionResponse createFromParcel(Parcel source) {
            return new InputQuestionResponse(source);
        }

        @Override
        public InputQuestionResponse[] newArray(int size) {
            return new InputQuestionResponse[size];
        }
    };
}
