/*
 * Adds a search keyword and a style card id to the list parameters. getMap turns them into request
 * entries, and the Parcel preserves both. Only setters are exposed, so the values are read back
 * through getMap or the parcel.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Request parameters of getMpInfo (contentapi/api/styleCard/getMpInfo), getMediaListByKeyword
 * (mpapi/api/mp/media/getMediaListByKeyword).
 */
public class SearchMediaItemParams extends BaseListParam {

    private String keyword;
    private String styleCardId;

    public SearchMediaItemParams() {
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setStyleCardId(String styleCardId) {
        this.styleCardId = styleCardId;
    }

    @Override
    public HashMap<String, String> getMap() {
        map.put("keyword", keyword);
        map.put("styleCardId", styleCardId);
        super.getMap();
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is base state, then keyword, then styleCardId. The Parcel constructor must
        // read in this same order, or the two strings exchange places.
        super.writeToParcel(dest, flags);
        dest.writeString(this.keyword);
        dest.writeString(this.styleCardId);
    }

    protected SearchMediaItemParams(Parcel in) {
        super(in);
        this.keyword = in.readString();
        this.styleCardId = in.readString();
    }

    public static final Parcelable.Creator<SearchMediaItemParams> CREATOR = new Parcelable.Creator<SearchMediaItemParams>() {
        @Override
        public SearchMediaItemParams createFromParcel(Parcel source) {
            return new SearchMediaItemParams(source);
        }

        @Override
        public SearchMediaItemParams[] newArray(int size) {
            return new SearchMediaItemParams[size];
        }
    };
}
