/*
 * Sends a search keyword together with the inherited paging fields. getMap puts the keyword into
 * the inherited map, then runs the parent's getMap on it. The parcel stores the keyword after the
 * parent's data.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Request parameters of searchPaiPai (mpapi/api/mp/content/searchPaiPai).
 */
public class ObtainAllPaiParams extends BaseListParam {

    private String keyword;

    public ObtainAllPaiParams() {
    }

    /**
     * The keyword is not trimmed or checked. An empty string is sent as an empty value.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public HashMap<String, String> getMap() {
        // If no keyword was set, the key is still present with a null value.
        map.put("keyword", keyword);
        super.getMap();
        // Returns the inherited map object, so repeated calls overwrite this entry.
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

    protected ObtainAllPaiParams(Parcel in) {
        super(in);
        // This is read after super(in), matching writeToParcel.
        this.keyword = in.readString();
    }

    public static final Parcelable.Creator<ObtainAllPaiParams> CREATOR = new Parcelable.Creator<ObtainAllPaiParams>() {
        @Override
        public ObtainAllPaiParams createFromParcel(Parcel source) {
            return new ObtainAllPaiParams(source);
        }

        @Override
        public ObtainAllPaiParams[] newArray(int size) {
            return new ObtainAllPaiParams[size];
        }
    };
}
