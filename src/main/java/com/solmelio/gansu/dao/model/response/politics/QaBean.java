/*
 * One row of a question list. It has id, title, unit name and creation time as strings, and
 * politicType, isOpen and handleState as ints. GetQaListResponse and GetOpenQaListResponse rebuild
 * their list elements through its CREATOR, and it writes its fields to a Parcel in declaration
 * order.
 */
package com.solmelio.gansu.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;

public class QaBean implements Parcelable {
    private String id;
    private String title;
    private int politicType;
    private String createtime;
    private String handleUnitName;
    /**
     * An int flag, not a boolean; this class passes the number through without checking its range.
     */
    private int isOpen;
    private int handleState;

    public QaBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPoliticType() {
        return politicType;
    }

    public void setPoliticType(int politicType) {
        this.politicType = politicType;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getHandleUnitName() {
        return handleUnitName;
    }

    public void setHandleUnitName(String handleUnitName) {
        this.handleUnitName = handleUnitName;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public int getHandleState() {
        return handleState;
    }

    public void setHandleState(int handleState) {
        this.handleState = handleState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence is id, title, politicType, createtime, handleUnitName, isOpen, handleState,
        // mixing strings and ints. Reads are positional, so a reader calling readString where an
        // int was written would misread everything from that point on. The constructor below
        // mirrors this sequence exactly.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.politicType);
        dest.writeString(this.createtime);
        dest.writeString(this.handleUnitName);
        dest.writeInt(this.isOpen);
        dest.writeInt(this.handleState);
    }

    protected QaBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.politicType = in.readInt();
        this.createtime = in.readString();
        this.handleUnitName = in.readString();
        this.isOpen = in.readInt();
        this.handleState = in.readInt();
    }

    public static final Creator<QaBean> CREATOR = new Creator<QaBean>() {
        @Override
        public QaBean createFromParcel(Parcel source) {
            return new QaBean(source);
        }

        @Override
        public QaBean[] newArray(int size) {
            return new QaBean[size];
        }
    };
}
