/*
 * Produces signed parameters for logging out, with no fields of its own. getMap copies the base
 * map and adds an un entry signed by ParamSigner; the parcel holds only the base fields.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;
import com.solmelio.gansu.dao.utils.ParamSigner;

import java.util.HashMap;

public class LoginOutParams extends BaseParam {

    public LoginOutParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        HashMap<String, String> map = new HashMap<>(super.getMap());
        // The base getMap runs a second time for the signing input, so the signature covers the
        // base entries only and never the un key.
        map.put("un", ParamSigner.sign(new HashMap<>(super.getMap())));
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected LoginOutParams(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LoginOutParams> CREATOR = new Parcelable.Creator<LoginOutParams>() {
        @Override
        public LoginOutParams createFromParcel(Parcel source) {
            return new LoginOutParams(source);
        }

        @Override
        public LoginOutParams[] newArray(int size) {
            return new LoginOutParams[size];
        }
    };
}
