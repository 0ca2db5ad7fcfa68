/*
 * A BaseResponse describing one activity. It has id, title, start time, address and content as
 * strings, and signUpCount, limitCount, isSignUp and subscribeState as ints. It parcels the base
 * data first, then the five strings, then the four ints, and its Parcel constructor reads them in
 * that order.
 */
package com.solmelio.gansu.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class ActionResultResponse extends BaseResponse {
    private String id;
    private String title;
    /**
     * Kept as the received string; nothing here parses it or compares it with the current time.
     */
    private String startTime;
    private String address;
    private String content;
    private int signUpCount;
    /**
     * Stored next to signUpCount, but this class never compares the two.
     */
    private int limitCount;
    /**
     * An int flag rather than a boolean; the value is passed through unchanged.
     */
    private int isSignUp;
    /** 2: not in my calendar, 3: in my calendar (CalendarSubscribeController's states) */
    private int subscribeState;

    public ActionResultResponse() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSignUpCount() {
        return signUpCount;
    }

    public void setSignUpCount(int signUpCount) {
        this.signUpCount = signUpCount;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    public int getIsSignUp() {
        return isSignUp;
    }

    public void setIsSignUp(int isSignUp) {
        this.isSignUp = isSignUp;
    }

    public int getSubscribeState() {
        return subscribeState;
    }

    public void setSubscribeState(int subscribeState) {
        this.subscribeState = subscribeState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base data goes first so that super(in) in the constructor finds it at the start of
        // the Parcel.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.startTime);
        dest.writeString(this.address);
        dest.writeString(this.content);
        dest.writeInt(this.signUpCount);
        dest.writeInt(this.limitCount);
        dest.writeInt(this.isSignUp);
        // For example, an object with signUpCount 12, limitCount 50, isSignUp 1 and subscribeState
        // 3 writes the ints 12, 50, 1, 3 after the five strings, and the constructor assigns them
        // back in that order.
        dest.writeInt(this.subscribeState);
    }

    protected ActionResultResponse(Parcel in) {
        super(in);
        this.id = in.readString();
        this.title = in.readString();
        this.startTime = in.readString();
        this.address = in.readString();
        this.content = in.readString();
        this.signUpCount = in.readInt();
        this.limitCount = in.readInt();
        this.isSignUp = in.readInt();
        // This must stay the final read. A new field written after subscribeState needs its read
        // added after this line.
        this.subscribeState = in.readInt();
    }

    public static final Creator<ActionResultResponse> CREATOR = new Creator<ActionResultResponse>() {
        @Override
        public ActionResultResponse createFromParcel(Parcel source) {
            return new ActionResultResponse(source);
        }

        @Override
        public ActionResultResponse[] newArray(int size) {
            return new ActionResultResponse[size];
        }
    };
}
