/*
 * Wraps a question's parameters together with a payment channel for the paid-question request.
 * getMap merges the nested question's entries with the channel. The Parcel carries the channel
 * plus the whole nested question object.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;
import com.solmelio.gansu.dao.model.params.subscribe.CreateQuestionParams;

import java.util.HashMap;

/**
 * Request parameters of createQuestionByCharge (mpapi/api/mp/question/createQuestionByCharge):
 * the question to create, sent with its own fields, plus the payment channel.
 */
public class CreateQuestionFeeParams extends BaseParam {

    private String channel;
    /**
     * May be null. getMap then sends only the channel and the base entries, and the parcel writes
     * a null that reads back as null.
     */
    private CreateQuestionParams question;

    public CreateQuestionFeeParams() {
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setQuestion(CreateQuestionParams question) {
        this.question = question;
    }

    /**
     * The question's fields go first; the base fields put by super.getMap() then replace the
     * question's copies of them.
     */
    @Override
    public HashMap<String, String> getMap() {
        if (question != null) {
            // putAll copies every entry of the question's map into this object's map, including
            // any null values.
            map.putAll(question.getMap());
        }
        // Put after the question's entries, so a "channel" key coming from the question is
        // replaced by this field.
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
        // writeParcelable records the object's class with it, so the read side needs a class
        // loader that can find CreateQuestionParams. The constructor passes that class's own
        // loader for this reason.
        dest.writeParcelable(this.question, flags);
    }

    protected CreateQuestionFeeParams(Parcel in) {
        super(in);
        this.channel = in.readString();
        this.question = in.readParcelable(CreateQuestionParams.class.getClassLoader());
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
