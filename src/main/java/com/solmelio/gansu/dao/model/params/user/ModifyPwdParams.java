package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of changePassword (memberapi/api/member/doChangePass).
 */
public class ModifyPwdParams extends BaseParam {

    public ModifyPwdParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected ModifyPwdParams(Parcel in) {
        super(in);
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
