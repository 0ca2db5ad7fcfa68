/*
 * Holds one JSON URL string, sends it as the jsonUrl request key on top of the base map, and also
 * carries it through an Android Parcel after the base fields.
 */
package com.solmelio.gansu.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class RequestMeItemListParam extends BaseParam {

    private String jsonUrl;

    public RequestMeItemListParam() {
    }

    public String getJsonUrl() {
        return jsonUrl;
    }

    public void setJsonUrl(String jsonUrl) {
        this.jsonUrl = jsonUrl;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null jsonUrl is still put under the key as a null value, since there is no emptiness
        // check here.
        this.map.put("jsonUrl", jsonUrl);

        return this.map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.jsonUrl);
    }

    /**
     * Reads the base fields first, then jsonUrl, matching writeToParcel.
     */
    protected RequestMeItemListParam(Parcel in) {
        super(in);
        this.jsonUrl = in.readString();
    }

    public static final Parcelable.Creator<RequestMeItemListParam> CREATOR = new Parcelable.Creator<RequestMeItemListParam>() {
        @Override
        public RequestMeItemListParam createFromParcel(Parcel source) {
            return new RequestMeItemListParam(source);
        }

        @Override
        public RequestMeItemListParam[] newArray(int size) {
            return new RequestMeItemListParam[size];
        }
    };
}
