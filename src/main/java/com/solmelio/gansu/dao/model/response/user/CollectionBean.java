/*
 * A collected-item entry that implements Parcelable directly, with an id, a content type, a title,
 * a string mListpattern and a createtime string. It has no parent state, so its parcel is just
 * these five values, written and read in declaration order.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class CollectionBean implements Parcelable {
    private String id;
    private int contentType;
    private String title;
    /**
     * A String here, while CollectionMediaBean keeps a field of the same name as an int.
     */
    private String mListpattern;
    private String createtime;

    public CollectionBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The accessor names keep the m prefix as getmListpattern and setmListpattern.
     */
    public String getmListpattern() {
        return mListpattern;
    }

    public void setmListpattern(String mListpattern) {
        this.mListpattern = mListpattern;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is id, contentType, title, mListpattern, createtime, and the constructor
        // must read in the same order.
        dest.writeString(this.id);
        dest.writeInt(this.contentType);
        dest.writeString(this.title);
        dest.writeString(this.mListpattern);
        dest.writeString(this.createtime);
    }

    protected CollectionBean(Parcel in) {
        // Strings written as null come back as null.
        this.id = in.readString();
        this.contentType = in.readInt();
        this.title = in.readString();
        this.mListpattern = in.readString();
        this.createtime = in.readString();
    }

    public static final Creator<CollectionBean> CREATOR = new Creator<CollectionBean>() {
        @Override
        public CollectionBean createFromParcel(Parcel source) {
            return new CollectionBean(source);
        }

        @Override
        public CollectionBean[] newArray(int size) {
            return new CollectionBean[size];
        }
    };
}
