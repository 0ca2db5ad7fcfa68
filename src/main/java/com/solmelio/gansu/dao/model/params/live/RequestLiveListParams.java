/*
 * Adds a search keyword to the paged list parameters. getMap puts it under "keyword" and then
 * calls the list base's getMap, and the parcel methods append it after the base data.
 */
package com.solmelio.gansu.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Request parameters of getAllLiveList (sceneapi/api/scene/live/getAllList).
 */
public class RequestLiveListParams extends BaseListParam {

    private String keyword;

    public RequestLiveListParams() {
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public HashMap<String, String> getMap() {
        // An unset keyword is stored as a null value, but the key is still present. Setting a new
        // keyword and calling getMap again overwrites the previous entry.
        map.put("keyword", keyword);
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
        dest.writeString(this.keyword);
    }

    protected RequestLiveListParams(Parcel in) {
        super(in);
        this.keyword = in.readString();
    }

    public static final Parcelable.Creator<RequestLiveListParams> CREATOR = new Parcelable.Creator<RequestLiveListParams>() {
        @Override
        public RequestLiveListParams createFromParcel(Parcel source) {
            return new RequestLiveListParams(source);
        }

        @Override
        public RequestLiveListParams[] newArray(int size) {
            return new RequestLiveListParams[size];
        }
    };
}
