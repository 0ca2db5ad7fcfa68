/*
 * Models a tree of named areas: each node has a name and a list of child nodes of the same type.
 * The whole tree travels through a Parcel by recursion. writeTypedList calls each child's
 * writeToParcel, and reading recurses the same way through CREATOR.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AreaBean implements Parcelable {
    private String name;
    private List<AreaBean> childAreaList;

    public AreaBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AreaBean> getChildAreaList() {
        return childAreaList;
    }

    public void setChildAreaList(List<AreaBean> childAreaList) {
        this.childAreaList = childAreaList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // Recursion depth equals tree depth. The structure must contain no cycle, since a node
        // reachable from its own children would be written without end.
        dest.writeTypedList(this.childAreaList);
    }

    protected AreaBean(Parcel in) {
        this.name = in.readString();
        this.childAreaList = in.createTypedArrayList(AreaBean.CREATOR);
    }

    public static final Creator<AreaBean> CREATOR = new Creator<AreaBean>() {
        @Override
        public AreaBean createFromParcel(Parcel source) {
            return new AreaBean(source);
        }

        @Override
        public AreaBean[] newArray(int size) {
            return new AreaBean[size];
        }
    };
}
