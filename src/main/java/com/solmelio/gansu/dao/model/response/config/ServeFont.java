/*
 * Wraps a single string, listLeftLine, in a Parcelable so it can be passed between components, and
 * that one value is the only entry written and read.
 */
package com.solmelio.gansu.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class ServeFont implements Parcelable {
    private String listLeftLine;

    public ServeFont() {
    }

    public String getListLeftLine() {
        return listLeftLine;
    }

    public void setListLeftLine(String listLeftLine) {
        this.listLeftLine = listLeftLine;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.listLeftLine);
    }

    /**
     * Reads the single string that writeToParcel wrote, so a null listLeftLine comes back null.
     */
    protected ServeFont(Parcel in) {
        this.listLeftLine = in.readString();
    }

    /**
     * Required under this exact name for unparcelling.
     */
    public static final Creator<ServeFont> CREATOR = new Creator<ServeFont>() {
        @Override
        public ServeFont createFromParcel(Parcel source) {
            return new ServeFont(source);
        }

        @Override
        public ServeFont[] newArray(int size) {
            return new ServeFont[size];
        }
    };
}
