/*
 * Wraps a single ids string: the setter stores it, getMap sends it under the key ids along with
 * whatever the base adds, and the parcel methods move it between processes.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of getArticlesTxtInfo (contentapi/api/content/getArticlesTxtInfo).
 */
public class GetArticlesTxtInfoParams extends BaseParam {

    private String ids;

    public GetArticlesTxtInfoParams() {
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    /**
     * The ids string goes in as given, with no splitting or checks; if setIds was never called the
     * key is still present with a null value, which HashMap allows.
     */
    @Override
    public HashMap<String, String> getMap() {
        map.put("ids", ids);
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
        dest.writeString(this.ids);
    }

    protected GetArticlesTxtInfoParams(Parcel in) {
        super(in);
        this.ids = in.readString();
    }

    public static final Parcelable.Creator<GetArticlesTxtInfoParams> CREATOR = new Parcelable.Creator<GetArticlesTxtInfoParams>() {
        @Override
        public GetArticlesTxtInfoParams createFromParcel(Parcel source) {
            return new GetArticlesTxtInfoParams(source);
        }

        @Override
        public GetArticlesTxtInfoParams[] newArray(int size) {
            return new GetArticlesTxtInfoParams[size];
        }
    };
}
