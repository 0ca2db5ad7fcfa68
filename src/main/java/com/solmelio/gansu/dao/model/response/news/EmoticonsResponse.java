/*
 * Holds one emoticon entry, an int id and a name, and moves it through a Parcel by writing ids and
 * then name. The Parcel constructor and readFromParcel both read in that same order.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class EmoticonsResponse implements Parcelable {
    private int ids;
    private String name;

    public int getIds() {
        return ids;
    }

    public void setIds(int ids) {
        this.ids = ids;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ids);
        dest.writeString(this.name);
    }

    /**
     * Refills an existing instance instead of building a new one, reading ids before name; the
     * order must stay in step with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.ids = source.readInt();
        this.name = source.readString();
    }

    public EmoticonsResponse() {
    }

    protected EmoticonsResponse(Parcel in) {
        this.ids = in.readInt();
        this.name = in.readString();
    }

    /**
     * Lets Parcel code rebuild instances through the protected Parcel constructor and create typed
     * arrays of them.
     */
    public static final Parcelable.Creator<EmoticonsResponse> CREATOR = new Parcelable.Creator<EmoticonsResponse>() {
        @Override
        public EmoticonsResponse createFromParcel(Parcel source) {
            return new EmoticonsResponse(source);
        }

        @Override
        public EmoticonsResponse[] newArray(int size) {
            return new EmoticonsResponse[size];
        }
    };
}
