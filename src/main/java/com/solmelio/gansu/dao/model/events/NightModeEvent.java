/*
 * A Parcelable marker event with no fields. Receiving it is the whole message, so writeToParcel
 * writes nothing and the Parcel constructor reads nothing.
 */
package com.solmelio.gansu.dao.model.events;

import android.os.Parcel;
import android.os.Parcelable;

public class NightModeEvent implements Parcelable {


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public NightModeEvent() {
    }

    protected NightModeEvent(Parcel in) {
    }

    /**
     * CREATOR rebuilds an empty instance. Any parceling order here would matter only if fields
     * were added to this class.
     */
    public static final Parcelable.Creator<NightModeEvent> CREATOR = new Parcelable.Creator<NightModeEvent>() {
        @Override
        public NightModeEvent createFromParcel(Parcel source) {
            return new NightModeEvent(source);
        }

        @Override
        public NightModeEvent[] newArray(int size) {
            return new NightModeEvent[size];
        }
    };
}
