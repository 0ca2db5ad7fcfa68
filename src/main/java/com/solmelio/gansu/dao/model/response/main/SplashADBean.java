/*
 * Describes one splash advertisement entry as a Parcelable, made of plain string and int values
 * plus an optional nested PushCustomBean. writeToParcel writes the fields in a fixed order. Both
 * the Parcel constructor (used by CREATOR) and readFromParcel read that order back, the first into
 * a new instance and the second into an existing one. All three methods must list the fields
 * identically.
 */
package com.solmelio.gansu.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.notification.PushCustomBean;

public class SplashADBean implements Parcelable {

    /**
     * The time fields are kept as text exactly as received; nothing in this class parses or
     * compares them.
     */
    private String createtime;
    private String endtime;
    private String id;
    private String path;
    private String siteId;
    private int sort;
    private String starttime;
    private int state;
    private String title;
    private String type;
    private String url;
    private int linkType;
    private String adType;
    private String coverPath;

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    /**
     * Although it is declared after the setters, this nested object is written and read last in
     * all three parcel methods, and it may be null.
     */
    private PushCustomBean extend;

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public PushCustomBean getExtend() {
        return extend;
    }

    public void setExtend(PushCustomBean extend) {
        this.extend = extend;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write below pairs by position and by type with a read in both readFromParcel and
        // the Parcel constructor. For example, sort is the sixth value, written as an int after
        // siteId. Reordering one method without the other two misaligns every value that follows.
        dest.writeString(this.createtime);
        dest.writeString(this.endtime);
        dest.writeString(this.id);
        dest.writeString(this.path);
        dest.writeString(this.siteId);
        dest.writeInt(this.sort);
        dest.writeString(this.starttime);
        dest.writeInt(this.state);
        dest.writeString(this.title);
        dest.writeString(this.type);
        dest.writeString(this.url);
        dest.writeInt(this.linkType);
        dest.writeString(this.adType);
        dest.writeString(this.coverPath);
        // Records the concrete class name before the object, or a null marker, so the readers can
        // rebuild the object through the right CREATOR.
        dest.writeParcelable(this.extend, flags);
    }

    /**
     * Overwrites every field of this existing instance from the parcel, using the same sequence as
     * the constructor below. It assumes the parcel is positioned at a value written by
     * writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.createtime = source.readString();
        this.endtime = source.readString();
        this.id = source.readString();
        this.path = source.readString();
        this.siteId = source.readString();
        this.sort = source.readInt();
        this.starttime = source.readString();
        this.state = source.readInt();
        this.title = source.readString();
        this.type = source.readString();
        this.url = source.readString();
        this.linkType = source.readInt();
        this.adType = source.readString();
        this.coverPath = source.readString();
        this.extend = source.readParcelable(PushCustomBean.class.getClassLoader());
    }

    public SplashADBean() {
    }

    /**
     * Builds a new instance from a parcel; CREATOR calls this, and it has to stay in step with
     * readFromParcel and writeToParcel.
     */
    protected SplashADBean(Parcel in) {
        this.createtime = in.readString();
        this.endtime = in.readString();
        this.id = in.readString();
        this.path = in.readString();
        this.siteId = in.readString();
        this.sort = in.readInt();
        this.starttime = in.readString();
        this.state = in.readInt();
        this.title = in.readString();
        this.type = in.readString();
        this.url = in.readString();
        this.linkType = in.readInt();
        this.adType = in.readString();
        this.coverPath = in.readString();
        // The class loader of PushCustomBean lets readParcelable load the class name that
        // writeParcelable recorded.
        this.extend = in.readParcelable(PushCustomBean.class.getClassLoader());
    }

    /**
     * Android looks up this field by the name CREATOR when it unparcels a SplashADBean.
     */
    public static final Creator<SplashADBean> CREATOR = new Creator<SplashADBean>() {
        @Override
        public SplashADBean createFromParcel(Parcel source) {
            return new SplashADBean(source);
        }

        @Override
        public SplashADBean[] newArray(int size) {
            return new SplashADBean[size];
        }
    };
}
