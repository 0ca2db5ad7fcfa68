/*
 * A Parcelable record of a follow change: a media id, an int isSubscribe flag and a position.
 * writeToParcel writes them in the order string, int, int. The protected Parcel constructor reads
 * them back in that order and is the one CREATOR calls, so the two must stay aligned.
 */
package com.solmelio.gansu.dao.model.events;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaFollowEvent implements Parcelable {
    private String mediaId;
    private int isSubscribe;
    private int position;

    /**
     * Position is left at 0 here, which cannot be told apart from an explicit position of 0 passed
     * to the three-argument constructor.
     */
    public MediaFollowEvent(String mediaId, int isSubscribe) {
        this.mediaId = mediaId;
        this.isSubscribe = isSubscribe;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public String getMediaId() {
        return mediaId;
    }

    public int getPosition() {
        return position;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing the order of these writes, or adding a field to only one side, would make the
        // Parcel constructor assign isSubscribe and position from the wrong slots.
        dest.writeString(this.mediaId);
        dest.writeInt(this.isSubscribe);
        dest.writeInt(this.position);
    }

    public MediaFollowEvent(String mediaId, int isSubscribe, int position) {
        this.mediaId = mediaId;
        this.isSubscribe = isSubscribe;
        this.position = position;
    }

    /**
     * Reads the string first and then the two ints, matching writeToParcel exactly.
     */
    protected MediaFollowEvent(Parcel in) {
        this.mediaId = in.readString();
        this.isSubscribe = in.readInt();
        this.position = in.readInt();
    }

    public static final Creator<MediaFollowEvent> CREATOR = new Creator<MediaFollowEvent>() {
        @Override
        public MediaFollowEvent createFromParcel(Parcel source) {
            return new MediaFollowEvent(source);
        }

        @Override
        public MediaFollowEvent[] newArray(int size) {
            return new MediaFollowEvent[size];
        }
    };
}
