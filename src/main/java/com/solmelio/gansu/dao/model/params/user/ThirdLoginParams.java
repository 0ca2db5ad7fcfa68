/*
 * Collects the data of a third-party account session: access and refresh tokens, consumer key,
 * open id, profile picture, sex, type, username and device token. Callers fill the nine fields
 * through setters, and getMap copies each one into the inherited request map under a key equal to
 * its field name. The parcel methods write and read the nine strings in one fixed order after the
 * base state. No getters exist, so the values leave this object only through the map or the
 * parcel.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of logoutThirdV3 (memberapi/api/member/v3/doMThirdLoginout).
 */
public class ThirdLoginParams extends BaseParam {

    private String accessToken;
    private String headimg;
    private String oauthConsumerKey;
    private String openid;
    private String refreshToken;
    private String sex;
    /**
     * Sent under the key type; the code here places no limit on its value, so accepted values are
     * up to the caller and the server.
     */
    private String type;
    private String username;
    /**
     * Last in both the request map and the parcel; a new field added after it must also be
     * appended in the Parcel constructor.
     */
    private String deviceToken;

    public ThirdLoginParams() {
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setOauthConsumerKey(String oauthConsumerKey) {
        this.oauthConsumerKey = oauthConsumerKey;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    @Override
    public HashMap<String, String> getMap() {
        // All nine keys are put every time, so unset fields appear as keys with null values.
        // Because the base call follows, a base key with one of these names would overwrite the
        // value put here. Calling getMap again overwrites the same keys rather than adding
        // entries.
        map.put("accessToken", accessToken);
        map.put("headimg", headimg);
        map.put("oauthConsumerKey", oauthConsumerKey);
        map.put("openid", openid);
        map.put("refreshToken", refreshToken);
        map.put("sex", sex);
        map.put("type", type);
        map.put("username", username);
        map.put("deviceToken", deviceToken);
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
        // Order is accessToken, headimg, oauthConsumerKey, openid, refreshToken, sex, type,
        // username, deviceToken after the base state.
        dest.writeString(this.accessToken);
        dest.writeString(this.headimg);
        dest.writeString(this.oauthConsumerKey);
        dest.writeString(this.openid);
        dest.writeString(this.refreshToken);
        dest.writeString(this.sex);
        dest.writeString(this.type);
        dest.writeString(this.username);
        dest.writeString(this.deviceToken);
    }

    protected ThirdLoginParams(Parcel in) {
        super(in);
        // Reads must follow writeToParcel exactly. With nine consecutive strings, one misplaced
        // line shifts every later value into the wrong field without any error.
        this.accessToken = in.readString();
        this.headimg = in.readString();
        this.oauthConsumerKey = in.readString();
        this.openid = in.readString();
        this.refreshToken = in.readString();
        this.sex = in.readString();
        this.type = in.readString();
        this.username = in.readString();
        this.deviceToken = in.readString();
    }

    public static final Parcelable.Creator<ThirdLoginParams> CREATOR = new Parcelable.Creator<ThirdLoginParams>() {
        @Override
        public ThirdLoginParams createFromParcel(Parcel source) {
            return new ThirdLoginParams(source);
        }

        @Override
        public ThirdLoginParams[] newArray(int size) {
            return new ThirdLoginParams[size];
        }
    };
}
