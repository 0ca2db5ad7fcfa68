/*
 * Holds an activity id, a type and an end time as strings on top of the inherited response fields,
 * and moves them through an Android Parcel. writeToParcel lets the parent write its part first and
 * then appends the three strings. The Parcel constructor reads them back in the same order, so the
 * writer and the reader must always change together.
 */
package com.solmelio.gansu.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class LiveActivityListResult extends BaseResponse {
    private String activityId;
    private String type;
    private String endtime;

    public LiveActivityListResult() {
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first because the Parcel constructor calls super(in) before
        // reading activityId. A string written as null reads back as null.
        super.writeToParcel(dest, flags);
        dest.writeString(this.activityId);
        dest.writeString(this.type);
        dest.writeString(this.endtime);
    }

    protected LiveActivityListResult(Parcel in) {
        super(in);
        this.activityId = in.readString();
        this.type = in.readString();
        this.endtime = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel, and both methods
     * only delegate.
     */
    public static final Creator<LiveActivityListResult> CREATOR = new Creator<LiveActivityListResult>() {
        @Override
        public LiveActivityListResult createFromParcel(Parcel source) {
            return new LiveActivityListResult(source);
        }

        @Override
        public LiveActivityListResult[] newArray(int size) {
            return new LiveActivityListResult[size];
        }
    };
}
