package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of createQuestionByCharge (mpapi/api/mp/question/createQuestionByCharge).
 */
public class CreateQuestionFeeParams extends BaseParam {

    private String channel;

    public CreateQuestionFeeParams() {
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    @Override
    public HashMap<String, String> getMap() {
        map.put("channel", channel);
        super.getMap();
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channel);
    }

    protected CreateQuestionFeeParams(Parcel in) {
        super(in);
        this.channel = in.readString();
    }

    public static final Parcelable.Creator<CreateQuestionFeeParams> CREATOR = new Parcelable.Creator<CreateQuestionFeeParams>() {
        @Override
        public CreateQuestionFeeParams createFromParcel(Parcel source) {
            return new CreateQuestionFeeParams(source);
        }

        @Override
        public CreateQuestionFeeParams[] newArray(int size) {
            return new CreateQuestionFeeParams[size];
        }
    };
}
