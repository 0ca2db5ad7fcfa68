/*
 * Holds a JSON URL alongside the base parameters and carries it through Parcels. The class does
 * not override getMap, so jsonUrl is not added to any request map here; callers reach it only
 * through getJsonUrl.
 */
package com.solmelio.gansu.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of getActivityList (sceneapi/api/scene/activity/getActivityList),
 * fetchBaseUrlPage (/).
 */
public class LiveActivityParams extends BaseParam {

    /**
     * Null until setJsonUrl is called. writeString and readString carry a null through a Parcel as
     * null.
     */
    private String jsonUrl;

    public LiveActivityParams() {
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
        dest.writeString(this.jsonUrl);
    }

    protected LiveActivityParams(Parcel in) {
        super(in);
        this.jsonUrl = in.readString();
    }

    public static final Parcelable.Creator<LiveActivityParams> CREATOR = new Parcelable.Creator<LiveActivityParams>() {
        @Override
        public LiveActivityParams createFromParcel(Parcel source) {
            return new LiveActivityParams(source);
        }

        @Override
        public LiveActivityParams[] newArray(int size) {
            return new LiveActivityParams[size];
        }
    };
}
