/*
 * Holds one list entry: id, title, url, source name, publish time, a tally string, a double pay
 * amount, two int flags and four cover image strings. It implements Parcelable directly, with no
 * parent state, and writeToParcel and the Parcel constructor walk the thirteen fields in one
 * shared order.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class UarDataBean implements Parcelable {
    private String id;
    private String title;
    private String url;
    private String sourceName;
    private String publishTime;
    /**
     * Stored as text rather than as a number, so it is passed through as received with no parsing.
     */
    private String tally;
    /**
     * A double, so the Parcel carries it as 8 bytes via writeDouble and readDouble; no rounding is
     * applied here.
     */
    private double payAmount;
    /**
     * An int, not a boolean, so any value is kept and parcelled exactly as set.
     */
    private int containVideo;
    private int mListpattern;
    /**
     * Four independent cover strings. Nothing here requires them to be filled together, and any of
     * them may be null.
     */
    private String mCoverImg_s;
    private String mCoverImg1_s;
    private String mCoverImg2_s;
    private String mCoverImg3_s;

    public UarDataBean() {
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getTally() {
        return tally;
    }

    public void setTally(String tally) {
        this.tally = tally;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public int getContainVideo() {
        return containVideo;
    }

    public void setContainVideo(int containVideo) {
        this.containVideo = containVideo;
    }

    public int getmListpattern() {
        return mListpattern;
    }

    public void setmListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }

    public String getmCoverImg_s() {
        return mCoverImg_s;
    }

    public void setmCoverImg_s(String mCoverImg_s) {
        this.mCoverImg_s = mCoverImg_s;
    }

    public String getmCoverImg1_s() {
        return mCoverImg1_s;
    }

    public void setmCoverImg1_s(String mCoverImg1_s) {
        this.mCoverImg1_s = mCoverImg1_s;
    }

    public String getmCoverImg2_s() {
        return mCoverImg2_s;
    }

    public void setmCoverImg2_s(String mCoverImg2_s) {
        this.mCoverImg2_s = mCoverImg2_s;
    }

    public String getmCoverImg3_s() {
        return mCoverImg3_s;
    }

    public void setmCoverImg3_s(String mCoverImg3_s) {
        this.mCoverImg3_s = mCoverImg3_s;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Six strings come first, then a double and two ints, then four more strings. Because the
        // numeric fields sit in the middle, the constructor must read them at exactly this point.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.sourceName);
        dest.writeString(this.publishTime);
        dest.writeString(this.tally);
        // Moving writeDouble after the ints without the same move in the constructor would
        // reassemble the double from int bytes, giving a wrong amount rather than an error.
        dest.writeDouble(this.payAmount);
        dest.writeInt(this.containVideo);
        dest.writeInt(this.mListpattern);
        dest.writeString(this.mCoverImg_s);
        dest.writeString(this.mCoverImg1_s);
        dest.writeString(this.mCoverImg2_s);
        dest.writeString(this.mCoverImg3_s);
    }

    protected UarDataBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.sourceName = in.readString();
        this.publishTime = in.readString();
        this.tally = in.readString();
        // Matches writeDouble above; both sides must agree on the 8-byte width.
        this.payAmount = in.readDouble();
        this.containVideo = in.readInt();
        this.mListpattern = in.readInt();
        // The four cover strings come last, in the same order they were written, so each image
        // lands back in its own field.
        this.mCoverImg_s = in.readString();
        this.mCoverImg1_s = in.readString();
        this.mCoverImg2_s = in.readString();
        this.mCoverImg3_s = in.readString();
    }

    public static final Creator<UarDataBean> CREATOR = new Creator<UarDataBean>() {
        @Override
        public UarDataBean createFromParcel(Parcel source) {
            return new UarDataBean(source);
        }

        @Override
        public UarDataBean[] newArray(int size) {
            return new UarDataBean[size];
        }
    };
}
