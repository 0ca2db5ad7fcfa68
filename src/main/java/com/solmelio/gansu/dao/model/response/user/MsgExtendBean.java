/*
 * Holds extra data attached to a message (a detail path, a list-pattern code, an id, a child flag
 * and a URL) and is parcelled as the nested value inside MsgBean. writeToParcel writes the five
 * fields in order, and the Parcel constructor and readFromParcel read them back in that same
 * order, so the three must be edited together.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 消息的扩展信息
 */
public class MsgExtendBean implements Parcelable {
    private String detailJsonPath;//详情
    private int mListpattern;
    private String id;
    private int isChild;
    private String pubUrl;

    public MsgExtendBean() {
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public String getId() {
        return id;
    }

    public int getIsChild() {
        return isChild;
    }

    public String getPubUrl() {
        return pubUrl;
    }

    public int getmListpattern() {
        return mListpattern;
    }

    /**
     * Refills this instance in place with the constructor's read order. The parcel must be
     * positioned at a value written by writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.detailJsonPath = source.readString();
        this.mListpattern = source.readInt();
        this.id = source.readString();
        this.isChild = source.readInt();
        this.pubUrl = source.readString();
    }

    public void setDetailJsonPath(String detailJsonPath) {
        this.detailJsonPath = detailJsonPath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsChild(int isChild) {
        this.isChild = isChild;
    }

    public void setPubUrl(String pubUrl) {
        this.pubUrl = pubUrl;
    }

    public void setmListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order is the wire format shared with the Parcel constructor: string, int, string,
     * int, string. Swapping two entries would make an int read consume string data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.detailJsonPath);
        dest.writeInt(this.mListpattern);
        dest.writeString(this.id);
        dest.writeInt(this.isChild);
        dest.writeString(this.pubUrl);
    }

    protected MsgExtendBean(Parcel in) {
        this.detailJsonPath = in.readString();
        this.mListpattern = in.readInt();
        this.id = in.readString();
        this.isChild = in.readInt();
        this.pubUrl = in.readString();
    }

    /**
     * Android reaches this field by name when MsgBean's readParcelable call, or any other
     * unparcelling, rebuilds a MsgExtendBean.
     */
    public static final Parcelable.Creator<MsgExtendBean> CREATOR = new Parcelable.Creator<MsgExtendBean>() {
        @Override
        public MsgExtendBean createFromParcel(Parcel source) {
            return new MsgExtendBean(source);
        }

        @Override
        public MsgExtendBean[] newArray(int size) {
            return new MsgExtendBean[size];
        }
    };
}
