/*
 * A Parcelable pair made of a string id and an int isAppointment flag. writeToParcel writes the
 * string and then the int. Both the protected Parcel constructor and readFromParcel read in that
 * same order, and CREATOR uses the constructor to rebuild an event sent across a Parcel boundary.
 */
package com.solmelio.gansu.dao.model.events;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveAdvanceEvent implements Parcelable {
    private String id;
    private int isAppointment;

    public LiveAdvanceEvent(String id, int isAppointment) {
        this.id = id;
        this.isAppointment = isAppointment;
    }

    public String getId() {
        return id;
    }

    public int getIsAppointment() {
        return isAppointment;
    }

    /**
     * Refills an existing instance in place rather than creating a new one. It must stay in step
     * with writeToParcel and with the Parcel constructor, or the id and the int would be read from
     * the wrong slots.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.isAppointment = source.readInt();
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAppointment(int isAppointment) {
        this.isAppointment = isAppointment;
    }

    /**
     * Builds a debug text with the id in single quotes, for example LiveAdvanceEvent{id='a1',
     * isAppointment=1}.
     */
    @Override
    public String toString() {
        return "LiveAdvanceEvent{" +
                "id='" + id + '\'' +
                ", isAppointment=" + isAppointment +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.isAppointment);
    }

    protected LiveAdvanceEvent(Parcel in) {
        this.id = in.readString();
        this.isAppointment = in.readInt();
    }

    public static final Parcelable.Creator<LiveAdvanceEvent> CREATOR = new Parcelable.Creator<LiveAdvanceEvent>() {
        @Override
        public LiveAdvanceEvent createFromParcel(Parcel source) {
            return new LiveAdvanceEvent(source);
        }

        @Override
        public LiveAdvanceEvent[] newArray(int size) {
            return new LiveAdvanceEvent[size];
        }
    };
}
