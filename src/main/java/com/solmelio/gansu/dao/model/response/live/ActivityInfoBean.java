/*
 * Holds eight strings describing an activity entry: head image, cover image, title, creation time,
 * activity type, URL, content type and id. All eight are parcelled as strings in declaration
 * order, and the protected constructor reads them back in that order.
 */
package com.solmelio.gansu.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityInfoBean implements Parcelable {
    private String headImg;
    private String coverImg;
    private String title;
    /**
     * createtime is a raw String, so no date parsing happens here and any format the setter
     * receives is kept unchanged.
     */
    private String createtime;
    /**
     * These values stay text: a numeric id such as 42 is held as the string "42" and is never
     * converted.
     */
    private String activityType;
    private String url;
    private String contentType;
    private String id;

    public ActivityInfoBean() {
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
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

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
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
        // Eight writeString calls in a row. Because there is no int among them, an order mismatch
        // with the constructor would not fail and would instead move each value into a
        // neighbouring field.
        dest.writeString(this.headImg);
        dest.writeString(this.coverImg);
        dest.writeString(this.title);
        dest.writeString(this.createtime);
        dest.writeString(this.activityType);
        dest.writeString(this.url);
        dest.writeString(this.contentType);
        dest.writeString(this.id);
    }

    protected ActivityInfoBean(Parcel in) {
        this.headImg = in.readString();
        this.coverImg = in.readString();
        this.title = in.readString();
        this.createtime = in.readString();
        this.activityType = in.readString();
        this.url = in.readString();
        this.contentType = in.readString();
        this.id = in.readString();
    }

    /**
     * Unparcelling calls the Parcel constructor, and newArray only sizes an empty array.
     */
    public static final Creator<ActivityInfoBean> CREATOR = new Creator<ActivityInfoBean>() {
        @Override
        public ActivityInfoBean createFromParcel(Parcel source) {
            return new ActivityInfoBean(source);
        }

        @Override
        public ActivityInfoBean[] newArray(int size) {
            return new ActivityInfoBean[size];
        }
    };
}
