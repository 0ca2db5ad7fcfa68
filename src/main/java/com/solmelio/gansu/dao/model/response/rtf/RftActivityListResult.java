/*
 * Holds one activity id and an int activity type beside the BaseResponse fields and passes them
 * through a Parcel. The write and read sides use the same order: base fields, then id, then type.
 * CREATOR routes unparceling into the protected constructor.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class RftActivityListResult extends BaseResponse {
    private String activityId;
    private int activityType;

    public RftActivityListResult() {
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null id is written as a null marker and read back as null, so callers cannot assume a
        // non-null id after a round trip.
        dest.writeString(this.activityId);
        dest.writeInt(this.activityType);
    }

    protected RftActivityListResult(Parcel in) {
        super(in);
        this.activityId = in.readString();
        // Must be read after the string, matching the write order; swapping either side would
        // misalign every later read.
        this.activityType = in.readInt();
    }

    public static final Creator<RftActivityListResult> CREATOR = new Creator<RftActivityListResult>() {
        @Override
        public RftActivityListResult createFromParcel(Parcel source) {
            return new RftActivityListResult(source);
        }

        @Override
        public RftActivityListResult[] newArray(int size) {
            return new RftActivityListResult[size];
        }
    };
}
