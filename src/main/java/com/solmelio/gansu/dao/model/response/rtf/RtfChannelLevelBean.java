/*
 * A single-string value object that can travel through an Android Parcel. writeToParcel writes
 * code, and the protected constructor, reached through CREATOR, reads it back from the same
 * position.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

public class RtfChannelLevelBean implements Parcelable {
    /**
     * Null is allowed; writeString and readString carry null through a round trip unchanged.
     */
    private String code;

    public RtfChannelLevelBean() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
    }

    protected RtfChannelLevelBean(Parcel in) {
        this.code = in.readString();
    }

    public static final Creator<RtfChannelLevelBean> CREATOR = new Creator<RtfChannelLevelBean>() {
        @Override
        public RtfChannelLevelBean createFromParcel(Parcel source) {
            return new RtfChannelLevelBean(source);
        }

        @Override
        public RtfChannelLevelBean[] newArray(int size) {
            return new RtfChannelLevelBean[size];
        }
    };
}
