/*
 * Identifies one live item by contentId for the detail and push-URL refresh requests. getMap adds
 * contentId to the inherited map before BaseParam adds its own entries, and the Parcel write and
 * read keep contentId right after the base fields.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of getLiveDetail (mpapi/api/mp/showlive/getShowLiveDetail), refreshPushUrl
 * (mpapi/api/mp/showlive/reGetPushUrl).
 */
public class LiveDetailParams extends BaseParam {

    private String contentId;

    public LiveDetailParams() {
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // A null contentId goes in as a null value, and calling getMap again replaces this entry
        // instead of adding a second one.
        map.put("contentId", contentId);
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
        // The constructor reads this string only after super(in), so swapping these two steps
        // would misalign every field.
        dest.writeString(this.contentId);
    }

    protected LiveDetailParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
    }

    public static final Parcelable.Creator<LiveDetailParams> CREATOR = new Parcelable.Creator<LiveDetailParams>() {
        @Override
        public LiveDetailParams createFromParcel(Parcel source) {
            return new LiveDetailParams(source);
        }

        @Override
        public LiveDetailParams[] newArray(int size) {
            return new LiveDetailParams[size];
        }
    };
}
