/*
 * Adds a keyword and an int type to the paging request of BaseListParam. getMap sends both as
 * strings, converting the type with String.valueOf. The parcel stores the keyword as a string and
 * the type as an int, after the base data.
 */
package com.solmelio.gansu.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Request parameters of queryByKeyword (rftapi/api/rft/queryByKeyword).
 */
public class RTFSearchParams extends BaseListParam {

    private String keyword;
    /**
     * Defaults to 0 if setType is not called, and the map then carries "0".
     */
    private int type;

    public RTFSearchParams() {
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Both puts precede super.getMap(), so base entries with these keys win. A null keyword
        // stays a null value.
        map.put("keyword", keyword);
        map.put("type", String.valueOf(type));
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
        dest.writeInt(this.type);
    }

    protected RTFSearchParams(Parcel in) {
        super(in);
        this.keyword = in.readString();
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<RTFSearchParams> CREATOR = new Parcelable.Creator<RTFSearchParams>() {
        @Override
        public RTFSearchParams createFromParcel(Parcel source) {
            return new RTFSearchParams(source);
        }

        @Override
        public RTFSearchParams[] newArray(int size) {
            return new RTFSearchParams[size];
        }
    };
}
