/*
 * Carries one content entry of twelve fields (ids, texts, a cover image address, a creation time
 * and the ints contentType, sort and status) and moves it between Android components as a
 * Parcelable. writeToParcel writes the fields in one fixed sequence. The protected Parcel
 * constructor, reached through CREATOR, and readFromParcel both read them back in that same
 * sequence. A Parcel holds no field names, so adding, removing or reordering a field means
 * changing all three places together; otherwise later values are read into the wrong fields.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

public class MatrixBean implements Parcelable {

    private int contentType;
    private String coverImg;
    private String createTime;
    private String id;
    private String mediaId;
    private String siteId;
    private int sort;
    private int status;
    private String subtitle;
    private String summary;
    private String title;
    private String userId;

    public MatrixBean() {
    }

    public int getContentType() {
        return contentType;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Refills this existing instance instead of making a new one, overwriting every field. The
     * Parcel must be positioned at data written by writeToParcel, and the read sequence here must
     * match the constructor's exactly.
     */
    public void readFromParcel(Parcel source) {
        contentType = source.readInt();
        coverImg = source.readString();
        createTime = source.readString();
        id = source.readString();
        mediaId = source.readString();
        siteId = source.readString();
        sort = source.readInt();
        status = source.readInt();
        subtitle = source.readString();
        summary = source.readString();
        title = source.readString();
        userId = source.readString();
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * None of the fields is a file descriptor, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence is one int, five strings, two ints, then four strings. A null String field
        // is written and read back as null.
        dest.writeInt(this.contentType);
        dest.writeString(this.coverImg);
        dest.writeString(this.createTime);
        dest.writeString(this.id);
        dest.writeString(this.mediaId);
        dest.writeString(this.siteId);
        dest.writeInt(this.sort);
        dest.writeInt(this.status);
        dest.writeString(this.subtitle);
        dest.writeString(this.summary);
        dest.writeString(this.title);
        dest.writeString(this.userId);
    }

    /**
     * Reached through CREATOR. It reads the same int and string sequence that writeToParcel wrote.
     */
    protected MatrixBean(Parcel in) {
        this.contentType = in.readInt();
        this.coverImg = in.readString();
        this.createTime = in.readString();
        this.id = in.readString();
        this.mediaId = in.readString();
        this.siteId = in.readString();
        this.sort = in.readInt();
        this.status = in.readInt();
        this.subtitle = in.readString();
        this.summary = in.readString();
        this.title = in.readString();
        this.userId = in.readString();
    }

    /**
     * Android looks this static field up by name to rebuild MatrixBean objects from a Parcel.
     * newArray returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<MatrixBean> CREATOR = new Parcelable.Creator<MatrixBean>() {
        @Override
        public MatrixBean createFromParcel(Parcel source) {
            return new MatrixBean(source);
        }

        @Override
        public MatrixBean[] newArray(int size) {
            return new MatrixBean[size];
        }
    };
}
