/*
 * Pairs a String alias with an int isDefaultSub and flattens them to a Parcel as one string
 * followed by one int, reading them back in the same order through CREATOR. It has no parent
 * class, so nothing is written before these two values.
 */
package com.solmelio.gansu.dao.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelTempBean implements Parcelable {
    private String alias;
    private int isDefaultSub;

    public ChannelTempBean() {
    }

    /**
     * Builds a value in code; the no-argument constructor instead leaves alias null and
     * isDefaultSub at 0.
     */
    public ChannelTempBean(String alias, int isDefaultSub) {
        this.alias = alias;
        this.isDefaultSub = isDefaultSub;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getIsDefaultSub() {
        return isDefaultSub;
    }

    public void setIsDefaultSub(int isDefaultSub) {
        this.isDefaultSub = isDefaultSub;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.alias);
        // The int follows the string, and the Parcel constructor reads them in that order.
        dest.writeInt(this.isDefaultSub);
    }

    protected ChannelTempBean(Parcel in) {
        this.alias = in.readString();
        this.isDefaultSub = in.readInt();
    }

    public static final Creator<ChannelTempBean> CREATOR = new Creator<ChannelTempBean>() {
        @Override
        public ChannelTempBean createFromParcel(Parcel source) {
            return new ChannelTempBean(source);
        }

        @Override
        public ChannelTempBean[] newArray(int size) {
            return new ChannelTempBean[size];
        }
    };
}
