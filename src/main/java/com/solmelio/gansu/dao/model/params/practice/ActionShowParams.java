/*
 * Adds one userId string to the base parameters. getMap calls the base first and then inserts the
 * userId key. The Parcel pair writes and reads the value directly after the base state.
 */
package com.solmelio.gansu.dao.model.params.practice;

import java.util.HashMap;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of signUpActivityShowById (nacpcapi/api/activity/signUpActivityById),
 * getActivityResultList (nacpcapi/api/activity/getActivityResultList).
 */
public class ActionShowParams extends BaseParam {
    private String userId;

    public ActionShowParams() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Put after super.getMap(), so this userId wins over any same-named key the base may set.
        // An unset value is stored as null.
        map.put("userId", userId);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
    }

    protected ActionShowParams(Parcel in) {
        super(in);
        // Read right after super(in), matching the single extra write in writeToParcel.
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<ActionShowParams> CREATOR = new Parcelable.Creator<ActionShowParams>() {
        @Override
        public ActionShowParams createFromParcel(Parcel source) {
            return new ActionShowParams(source);
        }

        @Override
        public ActionShowParams[] newArray(int size) {
            return new ActionShowParams[size];
        }
    };
}
