/*
 * Holds a moderation suggestion as a single string, declares PASS and BLOCK string constants, and
 * makes the suggestion parcelable. A nested parcelable type keeps a list of strings, and its
 * writer and reader each handle only that list.
 */
package com.solmelio.gansu.dao.model.response.moderation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ModerationResult implements Parcelable {

    /**
     * 通过
     */
    public static final String PASS = "pass";

    /**
     * 拒绝
     */
    public static final String BLOCK = "block";



    /**
     * This is the only field written to and read from the parcel, so writeToParcel and the Parcel
     * constructor must stay in step if fields are added.
     */
    private String suggestion;

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public ModerationResult() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.suggestion);
    }

    protected ModerationResult(Parcel in) {
        this.suggestion = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel, and it hands
     * the work to the protected constructor.
     */
    public static final Creator<ModerationResult> CREATOR = new Creator<ModerationResult>() {
        @Override
        public ModerationResult createFromParcel(Parcel source) {
            return new ModerationResult(source);
        }

        @Override
        public ModerationResult[] newArray(int size) {
            return new ModerationResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelled on its own as one string list. Reading it back through createStringArrayList gives
     * an ArrayList, or null when null was written.
     */
    private static class ModerationDetail implements Parcelable {

        private List<String> porn;

        public List<String> getPorn() {
            return porn;
        }

        public void setPorn(List<String> porn) {
            this.porn = porn;
        }

        public ModerationDetail() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(this.porn);
        }

        protected ModerationDetail(Parcel in) {
            this.porn = in.createStringArrayList();
        }

        public static final Creator<ModerationDetail> CREATOR = new Creator<ModerationDetail>() {
            @Override
            public ModerationDetail createFromParcel(Parcel source) {
                return new ModerationDetail(source);
            }

            @Override
            public ModerationDetail[] newArray(int size) {
                return new ModerationDetail[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
