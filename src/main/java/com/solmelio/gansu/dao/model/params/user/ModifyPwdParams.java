/*
 * Carries the old and new password for a password change. The setters fill the two fields, and
 * getMap copies them into the inherited request map under the keys newPass and oldPass. The parcel
 * methods move both fields between components in a fixed order after the base state.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of changePassword (memberapi/api/member/doChangePass).
 */
public class ModifyPwdParams extends BaseParam {

    private String newPass;
    private String oldPass;

    public ModifyPwdParams() {
    }

    public void setNewPass(String newPass) {
        this.newPass = newPass;
    }

    public void setOldPass(String oldPass) {
        this.oldPass = oldPass;
    }

    @Override
    public HashMap<String, String> getMap() {
        // An unset field still produces its key, with a null value, because HashMap accepts null
        // values. The subclass keys are put before the base call, so any base key with the same
        // name would overwrite them.
        map.put("newPass", newPass);
        map.put("oldPass", oldPass);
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
        // Base state first, then newPass, then oldPass; the Parcel constructor reads them back in
        // exactly this order.
        dest.writeString(this.newPass);
        dest.writeString(this.oldPass);
    }

    protected ModifyPwdParams(Parcel in) {
        super(in);
        this.newPass = in.readString();
        this.oldPass = in.readString();
    }

    public static final Parcelable.Creator<ModifyPwdParams> CREATOR = new Parcelable.Creator<ModifyPwdParams>() {
        @Override
        public ModifyPwdParams createFromParcel(Parcel source) {
            return new ModifyPwdParams(source);
        }

        @Override
        public ModifyPwdParams[] newArray(int size) {
            return new ModifyPwdParams[size];
        }
    };
}
