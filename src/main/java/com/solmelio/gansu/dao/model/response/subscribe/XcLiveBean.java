/*
 * Response that can act both as a page of entries and as one entry: the same class holds a page
 * count and a nested list of XcLiveBean objects alongside per-entry fields such as contentId,
 * title, castState, cover image, creation time text, visit count and duration. Writing it to a
 * Parcel writes the base data, then its own fields, then each nested entry through the same
 * writeToParcel, and the Parcel constructor reads them back in that order.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class XcLiveBean extends BaseResponse {
    private int pages;
    /**
     * Elements are of this same type, so each one carries pages and list fields of its own, which
     * are written and read for every element even when unset (0 and null).
     */
    private List<XcLiveBean> list;
    private String contentId;
    private String title;
    private int castState;
    private String castCoverImg;
    private String createtime;
    private int visitCount;
    /**
     * A long, so it is written with writeLong and read with readLong; changing its type means
     * changing both.
     */
    private long duration;

    public XcLiveBean() {
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<XcLiveBean> getList() {
        return list;
    }

    public void setList(List<XcLiveBean> list) {
        this.list = list;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCastState() {
        return castState;
    }

    public void setCastState(int castState) {
        this.castState = castState;
    }

    public String getCastCoverImg() {
        return castCoverImg;
    }

    public void setCastCoverImg(String castCoverImg) {
        this.castCoverImg = castCoverImg;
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

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pages);
        // Each nested entry is written by its own writeToParcel, so nested lists are written
        // depth-first; a null list round-trips as null.
        dest.writeTypedList(this.list);
        dest.writeString(this.contentId);
        dest.writeString(this.title);
        dest.writeInt(this.castState);
        dest.writeString(this.castCoverImg);
        dest.writeString(this.createtime);
        dest.writeInt(this.visitCount);
        dest.writeLong(this.duration);
    }

    protected XcLiveBean(Parcel in) {
        super(in);
        this.pages = in.readInt();
        // Refers to this class's own CREATOR; the static field is already set by the time any
        // Parcel is read, so the recursion rebuilds nested entries.
        this.list = in.createTypedArrayList(XcLiveBean.CREATOR);
        this.contentId = in.readString();
        this.title = in.readString();
        this.castState = in.readInt();
        this.castCoverImg = in.readString();
        this.createtime = in.readString();
        this.visitCount = in.readInt();
        this.duration = in.readLong();
    }

    public static final Creator<XcLiveBean> CREATOR = new Creator<XcLiveBean>() {
        @Override
        public XcLiveBean createFromParcel(Parcel source) {
            return new XcLiveBean(source);
        }

        @Override
        public XcLiveBean[] newArray(int size) {
            return new XcLiveBean[size];
        }
    };
}
