/*
 * Wraps one GoldBean (data) together with entry-level fields such as isTop, contentId and
 * contentType, and is Parcelable so the wrapper and the bean travel as one unit. writeToParcel
 * writes the nested GoldBean first and the five plain fields after it, and the Parcel constructor
 * reads them back in that same order.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class GoldListBean implements Parcelable{
    private GoldBean data;
    private int isTop;
    private String contentId;
    private String siteId;
    private String id;
    private int contentType;

    public GoldListBean() {
    }

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public GoldBean getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public int getIsTop() {
        return isTop;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setData(GoldBean data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    /**
     * Returns 0 since neither this class nor the nested GoldBean writes file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the bean's class name before its fields, so a null data is
        // written as a null marker and read back as null; flags is passed on to
        // GoldBean.writeToParcel.
        dest.writeParcelable(this.data, flags);
        dest.writeInt(this.isTop);
        dest.writeString(this.contentId);
        dest.writeString(this.siteId);
        dest.writeString(this.id);
        dest.writeInt(this.contentType);
    }

    protected GoldListBean(Parcel in) {
        // The GoldBean class loader lets readParcelable resolve the class name stored in the
        // parcel; this read must come first to match the write order.
        this.data = in.readParcelable(GoldBean.class.getClassLoader());
        this.isTop = in.readInt();
        this.contentId = in.readString();
        this.siteId = in.readString();
        this.id = in.readString();
        this.contentType = in.readInt();
    }

    public static final Creator<GoldListBean> CREATOR = new Creator<GoldListBean>() {
        @Override
        public GoldListBean createFromParcel(Parcel source) {
            return new GoldListBean(source);
        }

        @Override
        public GoldListBean[] newArray(int size) {
            return new GoldListBean[size];
        }
    };
}
