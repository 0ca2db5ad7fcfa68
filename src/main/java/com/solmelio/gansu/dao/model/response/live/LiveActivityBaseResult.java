/*
 * Holds five lists of LiveActivityListResult entries alongside whatever BaseLiveJsonPath carries,
 * and moves them through an Android Parcel. writeToParcel lets the superclass write first and then
 * writes the five lists in a fixed order. The Parcel constructor, reached through CREATOR, calls
 * super(in) and then reads the lists back in that same order, so both sequences must change
 * together when a list is added or moved. Any list may be null, and a null list comes back as null
 * rather than as an empty list.
 */
package com.solmelio.gansu.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LiveActivityBaseResult extends BaseLiveJsonPath {
    private List<LiveActivityListResult> surveyList;
    private List<LiveActivityListResult> entryList;
    private List<LiveActivityListResult> voteList;
    private List<LiveActivityListResult> activityList;
    private List<LiveActivityListResult> list;

    public List<LiveActivityListResult> getActivityList() {
        return activityList;
    }

    public List<LiveActivityListResult> getEntryList() {
        return entryList;
    }

    public List<LiveActivityListResult> getList() {
        return list;
    }

    public List<LiveActivityListResult> getSurveyList() {
        return surveyList;
    }

    public List<LiveActivityListResult> getVoteList() {
        return voteList;
    }

    public void setActivityList(List<LiveActivityListResult> activityList) {
        this.activityList = activityList;
    }

    public void setEntryList(List<LiveActivityListResult> entryList) {
        this.entryList = entryList;
    }

    public void setList(List<LiveActivityListResult> list) {
        this.list = list;
    }

    public void setSurveyList(List<LiveActivityListResult> surveyList) {
        this.surveyList = surveyList;
    }

    public void setVoteList(List<LiveActivityListResult> voteList) {
        this.voteList = voteList;
    }

    @Override
    public int describeContents() {
        // Zero declares that none of the flattened contents are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first because the Parcel constructor calls super(in) before reading
        // any list, and the five lists after it must keep the order the constructor reads them in.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.surveyList);
        dest.writeTypedList(this.entryList);
        dest.writeTypedList(this.voteList);
        dest.writeTypedList(this.activityList);
        dest.writeTypedList(this.list);
    }

    public LiveActivityBaseResult() {
    }

    protected LiveActivityBaseResult(Parcel in) {
        super(in);
        // Each list is rebuilt with LiveActivityListResult.CREATOR, matching the element type
        // writeTypedList wrote. A list written as null gives null here.
        this.surveyList = in.createTypedArrayList(LiveActivityListResult.CREATOR);
        this.entryList = in.createTypedArrayList(LiveActivityListResult.CREATOR);
        this.voteList = in.createTypedArrayList(LiveActivityListResult.CREATOR);
        this.activityList = in.createTypedArrayList(LiveActivityListResult.CREATOR);
        this.list = in.createTypedArrayList(LiveActivityListResult.CREATOR);
    }

    public static final Parcelable.Creator<LiveActivityBaseResult> CREATOR = new Parcelable.Creator<LiveActivityBaseResult>() {
        @Override
        public LiveActivityBaseResult createFromParcel(Parcel source) {
            return new LiveActivityBaseResult(source);
        }

        @Override
        public LiveActivityBaseResult[] newArray(int size) {
            return new LiveActivityBaseResult[size];
        }
    };
}
