/*
 * Collects a code, a user id and a content id, adds each to the inherited request map only when it
 * is non-empty, and stamps every map with the current time. The base entries go in first, so the
 * keys set here replace any base entries with the same names. The four string fields, including
 * the stored time, are parceled after the base fields in a fixed order that the Parcel constructor
 * mirrors.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class AddIntegralParam extends BaseParam {
    private String code;
    private String time;// 当前时间戳
    private String userId;// 用户id
    private String contentId;// 内容id

    public AddIntegralParam() {
    }

    public String getCode() {
        return code;
    }

    public String getContentId() {
        return contentId;
    }

    /**
     * The "time" entry comes from System.currentTimeMillis() on every call, not from the time
     * field. Two calls made a moment apart therefore send different decimal millisecond values.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("time", Long.toString(System.currentTimeMillis()));
        // TextUtils.isEmpty treats both null and "" as empty. An unset or blank field adds no key
        // at all rather than an empty value.
        if (!TextUtils.isEmpty(code)) {
            map.put("code", code);
        }
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }
        if(!TextUtils.isEmpty(contentId)){
            map.put("contentId", contentId);
        }
        return map;
    }

    public String getTime() {
        return time;
    }

    public String getUserId() {
        return userId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is code, time, userId and then contentId after the base fields. The
        // Parcel constructor must keep exactly this sequence.
        super.writeToParcel(dest, flags);
        dest.writeString(this.code);
        dest.writeString(this.time);
        dest.writeString(this.userId);
        dest.writeString(this.contentId);
    }

    protected AddIntegralParam(Parcel in) {
        super(in);
        this.code = in.readString();
        this.time = in.readString();
        this.userId = in.readString();
        this.contentId = in.readString();
    }

    public static final Parcelable.Creator<AddIntegralParam> CREATOR = new Parcelable.Creator<AddIntegralParam>() {
        @Override
        public AddIntegralParam createFromParcel(Parcel source) {
            return new AddIntegralParam(source);
        }

        @Override
        public AddIntegralParam[] newArray(int size) {
            return new AddIntegralParam[size];
        }
    };
}
