/*
 * Carries a single media id for an account-settings request, both as a string map for the request
 * and through an Android Parcel. getMap lets the base class run first and then adds the mediaId
 * entry to the inherited map. writeToParcel and the Parcel constructor keep the same order: base
 * fields first, mediaId last.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class AccountSettingParams extends BaseParam {

    private String mediaId;

    public AccountSettingParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null mediaId is still put, so the mediaId key is present in every returned map.
        map.put("mediaId", mediaId);
        return map;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mediaId);
    }

    protected AccountSettingParams(Parcel in) {
        super(in);
        mediaId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AccountSettingParams> CREATOR = new Parcelable.Creator<AccountSettingParams>() {
        @Override
        public AccountSettingParams createFromParcel(Parcel source) {
            return new AccountSettingParams(source);
        }

        @Override
        public AccountSettingParams[] newArray(int size) {
            return new AccountSettingParams[size];
        }
    };
}
