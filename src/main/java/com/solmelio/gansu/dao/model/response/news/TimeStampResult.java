/*
 * Wraps one long timestamp in a parcelable BaseResponse, written after the parent's state and read
 * back after it.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class TimeStampResult extends BaseResponse {
    /**
     * Defaults to 0 when not set; no unit or range is enforced here.
     */
    private long timestamp;

    public TimeStampResult() {
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeLong keeps all 64 bits, so the constructor must use readLong. readInt would take
        // only part of the value and shift every later read.
        dest.writeLong(this.timestamp);
    }

    protected TimeStampResult(Parcel in) {
        super(in);
        this.timestamp = in.readLong();
    }

    public static final Creator<TimeStampResult> CREATOR = new Creator<TimeStampResult>() {
        @Override
        public TimeStampResult createFromParcel(Parcel source) {
            return new TimeStampResult(source);
        }

        @Override
        public TimeStampResult[] newArray(int size) {
            return new TimeStampResult[size];
        }
    };
}
