/*
 * Carries three public string fields, id, mediaId and userId, for a detail request. It puts them
 * into the inherited map before the parent's getMap runs, and it parcels them in that same order
 * after the parent's data. The Parcel constructor must read them back in exactly that order.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of queryQuestionDetail (mpapi/api/mp/question/queryQuestionDetail).
 */
public class QueryQuestionDetailParams extends BaseParam {

    /**
     * These public fields are set directly by callers. There are no setters or checks.
     */
    public String id;
    public String mediaId;
    public String userId;

    public QueryQuestionDetailParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // Any field left null is still put under its key, since HashMap allows null values.
        map.put("id", id);
        map.put("mediaId", mediaId);
        map.put("userId", userId);
        // The parent's getMap runs on a map that already holds all three entries.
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
        dest.writeString(this.id);
        dest.writeString(this.mediaId);
        // All three are strings, so a change of order on only one side would silently mix up the
        // ids.
        dest.writeString(this.userId);
    }

    protected QueryQuestionDetailParams(Parcel in) {
        super(in);
        // Reads id, mediaId and userId in the order they were written, after super(in).
        this.id = in.readString();
        this.mediaId = in.readString();
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<QueryQuestionDetailParams> CREATOR = new Parcelable.Creator<QueryQuestionDetailParams>() {
        @Override
        public QueryQuestionDetailParams createFromParcel(Parcel source) {
            return new QueryQuestionDetailParams(source);
        }

        @Override
        public QueryQuestionDetailParams[] newArray(int size) {
            return new QueryQuestionDetailParams[size];
        }
    };
}
