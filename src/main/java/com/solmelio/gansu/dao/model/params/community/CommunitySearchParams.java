/*
 * Adds a keyword to the list-request base. getMap puts it into the inherited map under "keyword"
 * and then defers to BaseListParam, and the Parcel form appends it after the base fields.
 */
package com.solmelio.gansu.dao.model.params.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Request parameters of getContentList.
 */
public class CommunitySearchParams extends BaseListParam {

    private String keyword;

    public CommunitySearchParams() {
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public HashMap<String, String> getMap() {
        // A null keyword is still put as a key with a null value; an empty string is sent as it
        // is, with no trimming done here.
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

    protected CommunitySearchParams(Parcel in) {
        super(in);
        // The only subclass value, read last, just as writeToParcel wrote it last.
        this.keyword = in.readString();
    }

    public static final Parcelable.Creator<CommunitySearchParams> CREATOR = new Parcelable.Creator<CommunitySearchParams>() {
        @Override
        public CommunitySearchParams createFromParcel(Parcel source) {
            return new CommunitySearchParams(source);
        }

        @Override
        public CommunitySearchParams[] newArray(int size) {
            return new CommunitySearchParams[size];
        }
    };
}
