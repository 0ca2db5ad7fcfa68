/*
 * Carries a single invite code. setInviteCode fills it, getMap adds it to the inherited request
 * map under inviteCode, and the parcel methods keep it after the base state so it survives being
 * passed between components.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of setInviteCode (memberapi/api/member/setInviteCode).
 */
public class SetInviteCodeParams extends BaseParam {

    private String inviteCode;

    public SetInviteCodeParams() {
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Put before the base call, so a base entry with the same key would replace it. An unset
        // code is still sent as the key with a null value.
        map.put("inviteCode", inviteCode);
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
        // The only subclass value in the parcel; it sits after the base state and the constructor
        // reads it from there.
        dest.writeString(this.inviteCode);
    }

    protected SetInviteCodeParams(Parcel in) {
        super(in);
        this.inviteCode = in.readString();
    }

    public static final Parcelable.Creator<SetInviteCodeParams> CREATOR = new Parcelable.Creator<SetInviteCodeParams>() {
        @Override
        public SetInviteCodeParams createFromParcel(Parcel source) {
            return new SetInviteCodeParams(source);
        }

        @Override
        public SetInviteCodeParams[] newArray(int size) {
            return new SetInviteCodeParams[size];
        }
    };
}
