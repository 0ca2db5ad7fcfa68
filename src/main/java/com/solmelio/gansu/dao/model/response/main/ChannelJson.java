/*
 * Describes a channel entry by id, code, a JSON path and a numeric version. It can be written to
 * an Android Parcel and rebuilt from one in the order id, code, jsonPath, version. Its equality
 * treats two entries as the same channel when either the id or the code matches.
 */
package com.solmelio.gansu.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

public class ChannelJson implements Parcelable {

    private String id;
    private String code;
    private String jsonPath;
    private long version;

    /**
     * Two channels are considered equal when either their id or their code matches.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        // TextUtils.equals counts two nulls as a match. For example, two entries that both have a
        // null id but have different codes are equal.
        if (null != obj && obj instanceof ChannelJson) {
            ChannelJson other = (ChannelJson) obj;
            return TextUtils.equals(id, other.getId()) || TextUtils.equals(code, other.getCode());
        }
        // For null or an object that is not a ChannelJson this falls back to Object identity,
        // which returns false.
        return super.equals(obj);
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public long getVersion() {
        return version;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public void setVersion(long version) {
        this.version = version;
    }


    public ChannelJson() {
    }

    /**
     * Assigns all four fields directly, with no checks, so null strings and any version are
     * accepted.
     */
    public ChannelJson(String id, String code, String jsonPath, long version) {
        this.id = id;
        this.code = code;
        this.jsonPath = jsonPath;
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor below reads these four values back in this exact order, and the
        // long must stay last there too.
        dest.writeString(this.id);
        dest.writeString(this.code);
        dest.writeString(this.jsonPath);
        dest.writeLong(this.version);
    }

    protected ChannelJson(Parcel in) {
        this.id = in.readString();
        this.code = in.readString();
        this.jsonPath = in.readString();
        this.version = in.readLong();
    }

    public static final Creator<ChannelJson> CREATOR = new Creator<ChannelJson>() {
        @Override
        public ChannelJson createFromParcel(Parcel source) {
            return new ChannelJson(source);
        }

        @Override
        public ChannelJson[] newArray(int size) {
            return new ChannelJson[size];
        }
    };
}
