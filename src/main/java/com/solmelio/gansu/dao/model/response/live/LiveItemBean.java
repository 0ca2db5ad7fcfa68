/*
 * Wraps one NewsLiveBean together with a string id and makes the pair parcelable on its own,
 * without a parent response class. The nested bean is written as a Parcelable and restored with
 * NewsLiveBean's class loader, and the id follows it.
 */
package com.solmelio.gansu.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveItemBean implements Parcelable {
    private NewsLiveBean data;
    private String id;

    public LiveItemBean() {
    }

    public NewsLiveBean getData() {
        return data;
    }

    public void setData(NewsLiveBean data) {
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.id);
    }

    protected LiveItemBean(Parcel in) {
        // The class loader lets the Parcel find NewsLiveBean and its CREATOR. A data value written
        // as null comes back as null.
        this.data = in.readParcelable(NewsLiveBean.class.getClassLoader());
        this.id = in.readString();
    }

    public static final Creator<LiveItemBean> CREATOR = new Creator<LiveItemBean>() {
        @Override
        public LiveItemBean createFromParcel(Parcel source) {
            return new LiveItemBean(source);
        }

        @Override
        public LiveItemBean[] newArray(int size) {
            return new LiveItemBean[size];
        }
    };
}
