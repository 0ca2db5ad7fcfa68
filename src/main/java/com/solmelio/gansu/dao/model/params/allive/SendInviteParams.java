/*
 * Wraps the base request parameters for sending an invitation and makes them Parcelable; it has no
 * fields, so parcelling reduces to BaseParam's.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of sendInvitation (mpapi/api/mp/showlive/sendInvite).
 */
public class SendInviteParams extends BaseParam {

    public SendInviteParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the base layout only.
        super.writeToParcel(dest, flags);
    }

    /**
     * Reads the base layout back.
     */
    protected SendInviteParams(Parcel in) {
        super(in);
    }

    /**
     * Android finds this field by name, and each read yields a new instance.
     */
    public static final Parcelable.Creator<SendInviteParams> CREATOR = new Parcelable.Creator<SendInviteParams>() {
        @Override
        public SendInviteParams createFromParcel(Parcel source) {
            return new SendInviteParams(source);
        }

        @Override
        public SendInviteParams[] newArray(int size) {
            return new SendInviteParams[size];
        }
    };
}
