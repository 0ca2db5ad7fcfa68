/*
 * Holds a dark-mode value, a start and an end time and an androidChecked value, with value-based
 * equality and hashing and Parcel support. equals and hashCode use the same four fields.
 * writeToParcel and the Parcel constructor handle them in the order darkMode, startTime, endTime,
 * androidChecked.
 */
package com.solmelio.gansu.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpandInfoResponse implements Parcelable {
    private int darkMode;
    private long startTime;
    private long endTime;
    private int androidChecked;

    public ExpandInfoResponse() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes, rather than using instanceof, means an instance of a subclass
        // never equals an instance of this class, which keeps equals symmetric.
        if (o == null || !ExpandInfoResponse.class.equals(o.getClass())) return false;
        ExpandInfoResponse that = (ExpandInfoResponse) o;
        return darkMode == that.darkMode &&
                startTime == that.startTime &&
                androidChecked == that.androidChecked &&
                endTime == that.endTime;
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31, and folds each long to an int by XORing its high
        // and low 32 bits. Example: darkMode 1, both times 0 and androidChecked 2 give 1, then 31,
        // then 961, then 31*961+2 = 29793.
        int result = darkMode;
        result = 31 * result + (int) (startTime ^ (startTime >>> 32));
        result = 31 * result + (int) (endTime ^ (endTime >>> 32));
        result = 31 * result + androidChecked;
        return result;
    }


    public int getAndroidChecked() {
        return androidChecked;
    }

    public int getDarkMode() {
        return darkMode;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setAndroidChecked(int androidChecked) {
        this.androidChecked = androidChecked;
    }

    public void setDarkMode(int darkMode) {
        this.darkMode = darkMode;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor. Ints and longs differ in width, so a
        // mismatch misreads every later field.
        dest.writeInt(this.darkMode);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeInt(this.androidChecked);
    }

    protected ExpandInfoResponse(Parcel in) {
        this.darkMode = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.androidChecked = in.readInt();
    }

    public static final Creator<ExpandInfoResponse> CREATOR = new Creator<ExpandInfoResponse>() {
        @Override
        public ExpandInfoResponse createFromParcel(Parcel source) {
            return new ExpandInfoResponse(source);
        }

        @Override
        public ExpandInfoResponse[] newArray(int size) {
            return new ExpandInfoResponse[size];
        }
    };
}
