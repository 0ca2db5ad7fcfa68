/*
 * A Parcelable pair made of a string id and an int count. writeToParcel writes the string and then
 * the int, and the Parcel constructor, used by CREATOR, reads them back in that order.
 * readFromParcel does the same on an existing instance.
 */
package com.solmelio.gansu.dao.model.events;

import android.os.Parcel;
import android.os.Parcelable;

public class LivePraiseEvent implements Parcelable {
    private String id;
    private int count;

    /**
     * Leaves id null and count 0 until the setters are called.
     */
    public LivePraiseEvent() {
    }


    public int getCount() {
        return count;
    }

    public String getId() {
        return id;
    }

    /**
     * Reads in the same order that writeToParcel writes, string first and then int. If either side
     * changes, the other must change too.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.count = source.readInt();
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "LivePraiseEvent{" +
                "id='" + id + '\'' +
                ", count=" + count +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.count);
    }

    protected LivePraiseEvent(Parcel in) {
        this.id = in.readString();
        this.count = in.readInt();
    }

    public static final Parcelable.Creator<LivePraiseEvent> CREATOR = new Parcelable.Creator<LivePraiseEvent>() {
        @Override
        public LivePraiseEvent createFromParcel(Parcel source) {
            return new LivePraiseEvent(source);
        }

        @Override
        public LivePraiseEvent[] newArray(int size) {
            return new LivePraiseEvent[size];
        }
    };
}
