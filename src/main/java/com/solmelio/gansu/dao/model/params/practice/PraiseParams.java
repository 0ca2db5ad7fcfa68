/*
 * Carries an id and a userId for a praise request. getMap turns them into string pairs, and
 * Parcelable moves them between Android components. getMap lets the base class run first and then
 * adds both fields. writeToParcel and the Parcel constructor keep one order: base data, then id,
 * then userId.
 */
package com.solmelio.gansu.dao.model.params.practice;

import java.util.HashMap;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of givePraise (nacpcapi/api/activity/givePraise), cancelPraise
 * (nacpcapi/api/activity/cancelPraise).
 */
public class PraiseParams extends BaseParam {
    private String id;
    private String userId;

    public PraiseParams() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The value returned by the base call is dropped, and the inherited map field is used
        // instead. The puts below run after it, so they replace any base entry under the same key.
        super.getMap();
        // An unset field is stored as a null value, which HashMap accepts.
        map.put("id", id);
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
        dest.writeString(this.id);
        dest.writeString(this.userId);
    }

    /**
     * Must read fields in exactly the order writeToParcel wrote them. Swapping id and userId here
     * would silently exchange their values, because both are strings and the parcel holds no
     * names.
     */
    protected PraiseParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<PraiseParams> CREATOR = new Parcelable.Creator<PraiseParams>() {
        @Override
        public PraiseParams createFromParcel(Parcel source) {
            return new PraiseParams(source);
        }

        @Override
        public PraiseParams[] newArray(int size) {
            return new PraiseParams[size];
        }
    };
}
