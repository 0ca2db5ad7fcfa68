/*
 * Sends one public mediaId together with the inherited paging fields. getMap puts mediaId into the
 * inherited map and then runs the parent's getMap on that same map. The parcel stores mediaId
 * after the parent's data.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Request parameters of queryQuestionByMedia (mpapi/api/mp/question/queryQuestionByMedia).
 */
public class QueryQuestionByMediaParams extends BaseListParam {

    /**
     * Callers assign this public field directly. Its value is read when getMap or writeToParcel
     * runs.
     */
    public String mediaId;

    public QueryQuestionByMediaParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // If the field is never assigned, the key still goes in with a null value.
        map.put("mediaId", mediaId);
        super.getMap();
        // Returns the inherited map object, not a copy.
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
    }

    protected QueryQuestionByMediaParams(Parcel in) {
        super(in);
        // This follows super(in) to mirror writeToParcel.
        this.mediaId = in.readString();
    }

    public static final Parcelable.Creator<QueryQuestionByMediaParams> CREATOR = new Parcelable.Creator<QueryQuestionByMediaParams>() {
        @Override
        public QueryQuestionByMediaParams createFromParcel(Parcel source) {
            return new QueryQuestionByMediaParams(source);
        }

        @Override
        public QueryQuestionByMediaParams[] newArray(int size) {
            return new QueryQuestionByMediaParams[size];
        }
    };
}
