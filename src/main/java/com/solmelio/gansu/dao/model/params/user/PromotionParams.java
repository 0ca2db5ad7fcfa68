/*
 * Carries an invite code as a request parameter and parcels it between Android components, with
 * getMap adding it to the inherited map under "inviteCode".
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class PromotionParams extends BaseParam {
    //推广码
    private String inviteCode;

    public PromotionParams() {
    }

    public String getInviteCode() {
        return inviteCode;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Put even when null or empty, so the key is always present.
        map.put("inviteCode",inviteCode);
        return map;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written after the base class's data, matching where the Parcel constructor reads it.
        super.writeToParcel(dest, flags);
        dest.writeString(this.inviteCode);
    }

    protected PromotionParams(Parcel in) {
        super(in);
        this.inviteCode = in.readString();
    }

    /**
     * Android's CREATOR hook; createFromParcel delegates to the protected constructor.
     */
    public static final Parcelable.Creator<PromotionParams> CREATOR = new Parcelable.Creator<PromotionParams>() {
        @Override
        public PromotionParams createFromParcel(Parcel source) {
            return new PromotionParams(source);
        }

        @Override
        public PromotionParams[] newArray(int size) {
            return new PromotionParams[size];
        }
    };
}
