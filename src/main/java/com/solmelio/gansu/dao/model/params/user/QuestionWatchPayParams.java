/*
 * Gathers the five values of a paid question-watch request: price, channel, question id, user id
 * and username. Callers fill them through the setters, and getMap copies all five into the
 * inherited request map under keys equal to the field names. The parcel methods write and read the
 * same five strings in one fixed order after the base state. price is the only value that can be
 * read back.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of questionWatchPay (mpapi/api/mp/payment/questionWatchPay).
 */
public class QuestionWatchPayParams extends BaseParam {

    /**
     * Held as text rather than a number, so the value goes into the request exactly as the caller
     * formatted it.
     */
    private String price;
    private String channel;
    private String questionId;
    private String userId;
    private String username;

    public QuestionWatchPayParams() {
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Each of the five keys is always present once this runs; fields that were never set are
        // sent as null values. The keys are put before the base call, so any same-named base key
        // would replace them.
        map.put("price", price);
        map.put("channel", channel);
        map.put("questionId", questionId);
        map.put("userId", userId);
        map.put("username", username);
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
        // Order is price, channel, questionId, userId, username after the base state; adding a
        // field means adding it at the same position in both this method and the Parcel
        // constructor.
        dest.writeString(this.price);
        dest.writeString(this.channel);
        dest.writeString(this.questionId);
        dest.writeString(this.userId);
        dest.writeString(this.username);
    }

    protected QuestionWatchPayParams(Parcel in) {
        super(in);
        // Reads must mirror writeToParcel exactly; a swapped pair would silently put, for example,
        // the channel into price.
        this.price = in.readString();
        this.channel = in.readString();
        this.questionId = in.readString();
        this.userId = in.readString();
        this.username = in.readString();
    }

    public static final Parcelable.Creator<QuestionWatchPayParams> CREATOR = new Parcelable.Creator<QuestionWatchPayParams>() {
        @Override
        public QuestionWatchPayParams createFromParcel(Parcel source) {
            return new QuestionWatchPayParams(source);
        }

        @Override
        public QuestionWatchPayParams[] newArray(int size) {
            return new QuestionWatchPayParams[size];
        }
    };
}
