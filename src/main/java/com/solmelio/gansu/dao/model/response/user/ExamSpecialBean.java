/*
 * Carries one record as a bean copied across an Android Parcel: strings such as title,
 * description, coverImg, url, startTime and endTime, plus four int fields. Its writeToParcel and
 * Parcel constructor share a fixed field order, which is the only thing tying bytes to fields.
 * CREATOR is the entry point that the platform and ExamSpecialListBean use to rebuild it.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class ExamSpecialBean implements Parcelable {

    private String lesseeId;
    private String createtime;
    private String coverImg;
    /**
     * wxJoin, isLimitTime, status and specialType are plain ints with no range check. Any int
     * value survives the parcel round trip unchanged, and each one is 0 after the no-argument
     * constructor.
     */
    private int wxJoin;
    private String description;
    private String startTime;
    private String endTime;
    private String id;
    private int isLimitTime;
    private String title;
    private String url;
    private int status;
    private int specialType;

    public ExamSpecialBean() {
    }

    public String getLesseeId() {
        return lesseeId;
    }

    public void setLesseeId(String lesseeId) {
        this.lesseeId = lesseeId;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public int getWxJoin() {
        return wxJoin;
    }

    public void setWxJoin(int wxJoin) {
        this.wxJoin = wxJoin;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsLimitTime() {
        return isLimitTime;
    }

    public void setIsLimitTime(int isLimitTime) {
        this.isLimitTime = isLimitTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSpecialType() {
        return specialType;
    }

    public void setSpecialType(int specialType) {
        this.specialType = specialType;
    }

    /**
     * Returns 0, since nothing in this object is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Wire order: lesseeId, createtime, coverImg, wxJoin (int), description, startTime,
        // endTime, id, isLimitTime (int), title, url, then status and specialType as two trailing
        // ints. A new field must be inserted at the same position here and in the constructor
        // below.
        dest.writeString(this.lesseeId);
        dest.writeString(this.createtime);
        dest.writeString(this.coverImg);
        dest.writeInt(this.wxJoin);
        dest.writeString(this.description);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.id);
        dest.writeInt(this.isLimitTime);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeInt(this.status);
        dest.writeInt(this.specialType);
    }

    /**
     * Mirrors writeToParcel read for read. Each readInt must line up with a writeInt, or the
     * strings that follow would be read from the wrong offsets.
     */
    protected ExamSpecialBean(Parcel in) {
        this.lesseeId = in.readString();
        this.createtime = in.readString();
        this.coverImg = in.readString();
        this.wxJoin = in.readInt();
        this.description = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.id = in.readString();
        this.isLimitTime = in.readInt();
        this.title = in.readString();
        this.url = in.readString();
        this.status = in.readInt();
        this.specialType = in.readInt();
    }

    /**
     * The Parcelable machinery finds this field by name. newArray only allocates, and
     * createFromParcel hands off to the protected constructor.
     */
    public static final Parcelable.Creator<ExamSpecialBean> CREATOR = new Parcelable.Creator<ExamSpecialBean>() {
        @Override
        public ExamSpecialBean createFromParcel(Parcel source) {
            return new ExamSpecialBean(source);
        }

        @Override
        public ExamSpecialBean[] newArray(int size) {
            return new ExamSpecialBean[size];
        }
    };
}
