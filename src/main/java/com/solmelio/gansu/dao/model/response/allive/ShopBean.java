/*
 * A Parcelable item with an int explainState and a String id, written int first and string second.
 */
package com.solmelio.gansu.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopBean implements Parcelable {
    private int explainState;
    private String id;

    public ShopBean() {
    }

    public int getExplainState() {
        return explainState;
    }

    public void setExplainState(int explainState) {
        this.explainState = explainState;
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
        dest.writeInt(this.explainState);
        // writeString accepts null, and readString returns it as null on the other side.
        dest.writeString(this.id);
    }

    /**
     * Reads explainState and then id, the same order writeToParcel uses; reversing either side
     * would read string data as an int.
     */
    protected ShopBean(Parcel in) {
        this.explainState = in.readInt();
        this.id = in.readString();
    }

    public static final Creator<ShopBean> CREATOR = new Creator<ShopBean>() {
        @Override
        public ShopBean createFromParcel(Parcel source) {
            return new ShopBean(source);
        }

        @Override
        public ShopBean[] newArray(int size) {
            return new ShopBean[size];
        }
    };
}
