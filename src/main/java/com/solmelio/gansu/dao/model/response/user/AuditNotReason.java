/*
 * Holds two int values, headimg and username, parcels them as two ints with no parent data, and
 * prints them through toString.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class AuditNotReason implements Parcelable {

    private int headimg;
    private int username;

    public int getHeadimg() {
        return headimg;
    }

    public void setHeadimg(int headimg) {
        this.headimg = headimg;
    }

    public int getUsername() {
        return username;
    }

    public void setUsername(int username) {
        this.username = username;
    }

    /**
     * Produces text like AuditNotReason{headimg=1, username=0}.
     */
    @Override
    public String toString() {
        return "AuditNotReason{" +
                "headimg=" + headimg +
                ", username=" + username +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * headimg goes first and username second; the Parcel constructor reads them in that same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.headimg);
        dest.writeInt(this.username);
    }

    public AuditNotReason() {
    }

    protected AuditNotReason(Parcel in) {
        this.headimg = in.readInt();
        this.username = in.readInt();
    }

    /**
     * The bare name Creator resolves to Parcelable.Creator, which the class inherits as a member
     * type because it implements Parcelable.
     */
    public static final Creator<AuditNotReason> CREATOR = new Creator<AuditNotReason>() {
        @Override
        public AuditNotReason createFromParcel(Parcel source) {
            return new AuditNotReason(source);
        }

        @Override
        public AuditNotReason[] newArray(int size) {
            return new AuditNotReason[size];
        }
    };
}
