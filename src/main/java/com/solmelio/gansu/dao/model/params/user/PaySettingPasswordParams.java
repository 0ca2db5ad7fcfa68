/*
 * Builds the signed request for setting a payment password for a media id and parcels its fields
 * between Android components. getMap lowercases pwd and hashes it with SignUtils, then signs a
 * copy of the full map with ParamSigner and adds the result under "un".
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.util.SignUtils;
import com.solmelio.gansu.dao.model.params.BaseParam;
import com.solmelio.gansu.dao.utils.ParamSigner;

import java.util.HashMap;

public class PaySettingPasswordParams extends BaseParam {

    private String mediaId;
    private String pwd;

    public PaySettingPasswordParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        HashMap<String, String> baseMap = super.getMap();
        // Entries added here go into a new map built from the base result, not into the inherited
        // map field.
        HashMap<String, String> map = new HashMap<String, String>(baseMap);
        map.put("mediaId", mediaId);
        // pwd must be set before getMap is called, because a null pwd throws NullPointerException
        // at toLowerCase. Lowercasing first makes the hash ignore case, so "Abc1" and "abc1" give
        // the same value.
        map.put("pwd", SignUtils.hash(pwd.toLowerCase()));
        //参数参与签名计算
        HashMap<String, String> copyMap = new HashMap<String, String>(map);
        map.put("un",ParamSigner.sign(copyMap));
        return map;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getPwd() {
        return pwd;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
        // The parcel carries pwd as entered, not the hash; getMap hashes it on each call.
        dest.writeString(this.pwd);
    }

    protected PaySettingPasswordParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.pwd = in.readString();
    }

    public static final Parcelable.Creator<PaySettingPasswordParams> CREATOR = new Parcelable.Creator<PaySettingPasswordParams>() {
        @Override
        public PaySettingPasswordParams createFromParcel(Parcel source) {
            return new PaySettingPasswordParams(source);
        }

        @Override
        public PaySettingPasswordParams[] newArray(int size) {
            return new PaySettingPasswordParams[size];
        }
    };
}
