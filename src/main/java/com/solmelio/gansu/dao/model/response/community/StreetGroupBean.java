/*
 * A minimal Parcelable pair of id and name. writeToParcel writes id then name, and the Parcel
 * constructor reads them in that same order; swapping only one side would put the name into id.
 */
package com.solmelio.gansu.dao.model.response.community;

import android.os.Parcel;
import android.os.Parcelable;

public class StreetGroupBean implements Parcelable {
    private String id;
    private String name;

    public StreetGroupBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
        // Null strings are allowed here: writeString records the null and readString returns it,
        // so an unset id or name round-trips unchanged.
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    protected StreetGroupBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    public static final Creator<StreetGroupBean> CREATOR = new Creator<StreetGroupBean>() {
        @Override
        public StreetGroupBean createFromParcel(Parcel source) {
            return new StreetGroupBean(source);
        }

        @Override
        public StreetGroupBean[] newArray(int size) {
            return new StreetGroupBean[size];
        }
    };
}
