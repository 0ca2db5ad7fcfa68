/*
 * Extends the list-request base with a search keyword and a politicType filter, both set only
 * through setters. getMap puts them into the inherited map before letting the base add its
 * entries. The Parcel pair writes and reads them after the base state, keyword first, then
 * politicType.
 */
package com.solmelio.gansu.dao.model.params.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Request parameters of getOpenQaList (politicapi/api/politic/getOpenQaList), getCarouselList
 * (politicapi/api/carousel/getCarouselList), getQaDetail (politicapi/api/politic/getQaDetail),
 * getQaIndexList (politicapi/api/qaIndex/getQaIndexList).
 */
public class GetOpenQaListParams extends BaseListParam {

    private String keyword;
    private int politicType;

    public GetOpenQaListParams() {
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPoliticType(int politicType) {
        this.politicType = politicType;
    }

    @Override
    public HashMap<String, String> getMap() {
        // An unset keyword is stored as a null value, which a HashMap accepts. An unset
        // politicType falls back to "0".
        map.put("keyword", keyword);
        map.put("politicType", String.valueOf(politicType));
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
        // keyword is written before politicType, and the Parcel constructor must read them in that
        // order.
        dest.writeString(this.keyword);
        dest.writeInt(this.politicType);
    }

    protected GetOpenQaListParams(Parcel in) {
        super(in);
        this.keyword = in.readString();
        this.politicType = in.readInt();
    }

    public static final Parcelable.Creator<GetOpenQaListParams> CREATOR = new Parcelable.Creator<GetOpenQaListParams>() {
        @Override
        public GetOpenQaListParams createFromParcel(Parcel source) {
            return new GetOpenQaListParams(source);
        }

        @Override
        public GetOpenQaListParams[] newArray(int size) {
            return new GetOpenQaListParams[size];
        }
    };
}
