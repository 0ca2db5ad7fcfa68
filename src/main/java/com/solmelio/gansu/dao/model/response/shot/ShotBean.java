/*
 * Represents one posted item on top of the BaseResponse fields: its id, title, creation time text,
 * visit count, state, address, content and a list of attached ImageInfo files. writeToParcel
 * writes the base fields first and then each field in a fixed sequence, and the Parcel constructor
 * must read them in that same sequence. ShotListResoponse holds a list of these, so this CREATOR
 * runs once per item when a list page is unparceled. Each item in turn calls ImageInfo.CREATOR for
 * its files.
 */
package com.solmelio.gansu.dao.model.response.shot;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class ShotBean extends BaseResponse {
    private String id;
    private String title;
    /**
     * Kept as a String, so no date parsing happens here; whatever text arrives passes through a
     * parcel unchanged.
     */
    private String createtime;
    private int visitCount;
    private int state;
    private List<ImageInfo> fileList;
    private String address;
    private String content;

    public ShotBean() {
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

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<ImageInfo> getFileList() {
        return fileList;
    }

    public void setFileList(List<ImageInfo> fileList) {
        this.fileList = fileList;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.createtime);
        dest.writeInt(this.visitCount);
        dest.writeInt(this.state);
        // Written in the middle of the fields. The reader must call createTypedArrayList at this
        // same point, after the two ints and before address, or address and content would be read
        // from the list's bytes.
        dest.writeTypedList(this.fileList);
        dest.writeString(this.address);
        dest.writeString(this.content);
    }

    protected ShotBean(Parcel in) {
        super(in);
        this.id = in.readString();
        this.title = in.readString();
        this.createtime = in.readString();
        this.visitCount = in.readInt();
        this.state = in.readInt();
        this.fileList = in.createTypedArrayList(ImageInfo.CREATOR);
        this.address = in.readString();
        this.content = in.readString();
    }

    public static final Creator<ShotBean> CREATOR = new Creator<ShotBean>() {
        @Override
        public ShotBean createFromParcel(Parcel source) {
            return new ShotBean(source);
        }

        @Override
        public ShotBean[] newArray(int size) {
            return new ShotBean[size];
        }
    };
}
