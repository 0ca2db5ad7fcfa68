/*
 * Carries a media id and a user id as public fields alongside the inherited paging fields. getMap
 * puts both into the inherited map before the parent's getMap runs on it. The parcel stores
 * mediaId and then userId after the parent's data.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Request parameters of queryMessageByMedia (mpapi/api/mp/question/queryMessageByMedia).
 */
public class QueryMessageByMediaParams extends BaseListParam {

    /**
     * Public and set directly, since there are no setters. getMap reads whatever is here at call
     * time.
     */
    public String mediaId;
    public String userId;

    public QueryMessageByMediaParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        map.put("mediaId", mediaId);
        // Either id left null still gets its key, with a null value.
        map.put("userId", userId);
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
        dest.writeString(this.mediaId);
        // Both fields are strings, so reordering against the Parcel constructor would swap them
        // without an error.
        dest.writeString(this.userId);
    }

    protected QueryMessageByMediaParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        // Reads follow the write order: mediaId, then userId.
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<QueryMessageByMediaParams> CREATOR = new Parcelable.Creator<QueryMessageByMediaParams>() {
        @Override
        public QueryMessageByMediaParams createFromParcel(Parcel source) {
            return new QueryMessageByMediaParams(source);
        }

        @Override
        public QueryMessageByMediaParams[] newArray(int size) {
            return new QueryMessageByMediaParams[size];
        }
    };
}
