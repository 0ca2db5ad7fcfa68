/*
 * Carries a card id and a column cache JSON path alongside the base request parameters, and can be
 * passed between Android components as a Parcelable. getMap() adds nothing of its own, so the
 * request map holds only what the base class puts there; cardId and jsonPath travel only through
 * the parcel.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class Hot24Params extends BaseParam {

    private String cardId;

    /**
     * 栏目缓存Json路径
     */
    private String jsonPath;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        return map;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public Hot24Params() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // cardId and jsonPath are written right after the base fields, in the order that the
        // Parcel constructor and readFromParcel() read them back.
        dest.writeString(this.cardId);
        dest.writeString(this.jsonPath);
    }

    /**
     * Reads only these two strings from the parcel's current position; the base fields are not
     * read here.
     */
    public void readFromParcel(Parcel source) {
        this.cardId = source.readString();
        this.jsonPath = source.readString();
    }

    protected Hot24Params(Parcel in) {
        super(in);
        this.cardId = in.readString();
        this.jsonPath = in.readString();
    }

    public static final Parcelable.Creator<Hot24Params> CREATOR = new Parcelable.Creator<Hot24Params>() {
        @Override
        public Hot24Params createFromParcel(Parcel source) {
            return new Hot24Params(source);
        }

        @Override
        public Hot24Params[] newArray(int size) {
            return new Hot24Params[size];
        }
    };
}
