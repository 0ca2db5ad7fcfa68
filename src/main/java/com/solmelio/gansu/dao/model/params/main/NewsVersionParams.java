/*
 * Keeps a JSON path next to the base parameters and moves it through Parcels. getMap is not
 * overridden, so the path is not placed in the request map here; it is read back through
 * getJsonPath.
 */
package com.solmelio.gansu.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of getNewsVersion (/).
 */
public class NewsVersionParams extends BaseParam {

    private String jsonPath;

    public NewsVersionParams() {
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The single extra string after the base data; readString in the constructor takes it
        // back, including a null.
        dest.writeString(this.jsonPath);
    }

    protected NewsVersionParams(Parcel in) {
        super(in);
        this.jsonPath = in.readString();
    }

    public static final Parcelable.Creator<NewsVersionParams> CREATOR = new Parcelable.Creator<NewsVersionParams>() {
        @Override
        public NewsVersionParams createFromParcel(Parcel source) {
            return new NewsVersionParams(source);
        }

        @Override
        public NewsVersionParams[] newArray(int size) {
            return new NewsVersionParams[size];
        }
    };
}
