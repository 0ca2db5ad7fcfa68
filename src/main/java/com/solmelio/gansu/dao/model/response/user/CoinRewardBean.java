/*
 * A coin reward entry on CreateTimeBean carrying a content id, a title, start and end times as
 * strings, and an integer presentPrice. Its parcel layout is the parent's data followed by these
 * five fields, and the protected constructor reads them back in the same order.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class CoinRewardBean extends CreateTimeBean {
    private String contentId;
    private String title;
    /**
     * Start and end times are kept as strings; nothing in this class parses or compares them.
     */
    private String startTime;
    private String endTime;
    private int presentPrice;

    public CoinRewardBean() {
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

    public int getPresentPrice() {
        return presentPrice;
    }

    public void setPresentPrice(int presentPrice) {
        this.presentPrice = presentPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first so that super(in) consumes exactly them.
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        dest.writeString(this.title);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        // presentPrice is written last as an int, and the constructor reads it last.
        dest.writeInt(this.presentPrice);
    }

    protected CoinRewardBean(Parcel in) {
        super(in);
        // The four strings are read in write order, and any of them written as null comes back
        // null.
        this.contentId = in.readString();
        this.title = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.presentPrice = in.readInt();
    }

    public static final Creator<CoinRewardBean> CREATOR = new Creator<CoinRewardBean>() {
        @Override
        public CoinRewardBean createFromParcel(Parcel source) {
            return new CoinRewardBean(source);
        }

        @Override
        public CoinRewardBean[] newArray(int size) {
            return new CoinRewardBean[size];
        }
    };
}
