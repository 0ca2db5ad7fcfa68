/*
 * Holds a named group of services: an id, a group name, a cover image value, an integer
 * isHaveChild and a list of ServiceBean. It writes the four simple fields and then the list to a
 * Parcel, and the Parcel constructor reads them back in that order, with ServiceBean.CREATOR
 * building each element.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ServiceGroupBean implements Parcelable {
    private String id;
    private String groupname;
    private String coverImg;
    /**
     * Stored as an int; this class attaches no meaning to its values and does not compare it with
     * serviceList.
     */
    private int isHaveChild;
    private List<ServiceBean> serviceList;

    public ServiceGroupBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public int getIsHaveChild() {
        return isHaveChild;
    }

    public void setIsHaveChild(int isHaveChild) {
        this.isHaveChild = isHaveChild;
    }

    /**
     * Returns the held list itself, so changes made through it show up in this bean.
     */
    public List<ServiceBean> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<ServiceBean> serviceList) {
        this.serviceList = serviceList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.groupname);
        dest.writeString(this.coverImg);
        dest.writeInt(this.isHaveChild);
        // The list goes last, as a count followed by each ServiceBean, or -1 for a null list,
        // which is read back as null rather than empty.
        dest.writeTypedList(this.serviceList);
    }

    protected ServiceGroupBean(Parcel in) {
        this.id = in.readString();
        this.groupname = in.readString();
        this.coverImg = in.readString();
        this.isHaveChild = in.readInt();
        this.serviceList = in.createTypedArrayList(ServiceBean.CREATOR);
    }

    public static final Creator<ServiceGroupBean> CREATOR = new Creator<ServiceGroupBean>() {
        @Override
        public ServiceGroupBean createFromParcel(Parcel source) {
            return new ServiceGroupBean(source);
        }

        @Override
        public ServiceGroupBean[] newArray(int size) {
            return new ServiceGroupBean[size];
        }
    };
}
