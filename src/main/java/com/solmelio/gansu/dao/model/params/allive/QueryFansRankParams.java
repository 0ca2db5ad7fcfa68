/*
 * Pairs paging parameters with a JSON URL and a contentId for fan-rank lookups. Only contentId
 * enters the request map in getMap, before BaseListParam adds its entries, and jsonUrl is reached
 * through its getter. Both fields are parcelled after the base fields, jsonUrl first.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Request parameters of fetchRootPageAlt (/), queryFansRank (mpapi/api/mp/reward/queryFansRank).
 */
public class QueryFansRankParams extends BaseListParam {

    /**
     * Read back through getJsonUrl and never placed into the map.
     */
    private String jsonUrl;
    private String contentId;

    public QueryFansRankParams() {
    }

    public String getJsonUrl() {
        return jsonUrl;
    }

    public void setJsonUrl(String jsonUrl) {
        this.jsonUrl = jsonUrl;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // A null contentId becomes a null value in the HashMap.
        map.put("contentId", contentId);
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
        // Writes jsonUrl then contentId; the constructor reads them in the same order, so
        // reordering only one side would swap the two values.
        dest.writeString(this.jsonUrl);
        dest.writeString(this.contentId);
    }

    protected QueryFansRankParams(Parcel in) {
        super(in);
        this.jsonUrl = in.readString();
        this.contentId = in.readString();
    }

    public static final Parcelable.Creator<QueryFansRankParams> CREATOR = new Parcelable.Creator<QueryFansRankParams>() {
        @Override
        public QueryFansRankParams createFromParcel(Parcel source) {
            return new QueryFansRankParams(source);
        }

        @Override
        public QueryFansRankParams[] newArray(int size) {
            return new QueryFansRankParams[size];
        }
    };
}
