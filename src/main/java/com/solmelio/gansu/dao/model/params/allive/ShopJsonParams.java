/*
 * Attaches a JSON URL to the base request parameters for a root-page fetch and carries both
 * through an Android Parcel. There is no getMap override here, so callers read the URL through its
 * getter.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of fetchRootPageBackup (/).
 */
public class ShopJsonParams extends BaseParam {

    private String jsonUrl;

    public ShopJsonParams() {
    }

    public String getJsonUrl() {
        return jsonUrl;
    }

    public void setJsonUrl(String jsonUrl) {
        this.jsonUrl = jsonUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Appended after the base fields; a null URL is written as null and comes back null.
        dest.writeString(this.jsonUrl);
    }

    protected ShopJsonParams(Parcel in) {
        super(in);
        // Must follow super(in), matching the write order.
        this.jsonUrl = in.readString();
    }

    public static final Parcelable.Creator<ShopJsonParams> CREATOR = new Parcelable.Creator<ShopJsonParams>() {
        @Override
        public ShopJsonParams createFromParcel(Parcel source) {
            return new ShopJsonParams(source);
        }

        @Override
        public ShopJsonParams[] newArray(int size) {
            return new ShopJsonParams[size];
        }
    };
}
