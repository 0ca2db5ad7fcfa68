/*
 * Describes one survey entry as a parcelable BaseResponse: five strings (id, url, title, publish
 * time and poster cover image) and two int flags. writeToParcel emits the parent's state, then the
 * strings, then the ints, and the Parcel constructor reads the same sequence. Any change to one
 * side needs the same change to the other.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class SurveyDetailResult extends BaseResponse {
    private String id;
    private String url;
    private String title;
    private String publishTime;
    private String posterCoverImg;
    /**
     * A plain int with no range check; it stays 0 until it is set or read from a Parcel.
     */
    private int mListpattern;
    /**
     * Kept as an int, not a boolean, so any value the caller sets is stored and parcelled
     * unchanged.
     */
    private int isShare;

    public SurveyDetailResult() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getPosterCoverImg() {
        return posterCoverImg;
    }

    public void setPosterCoverImg(String posterCoverImg) {
        this.posterCoverImg = posterCoverImg;
    }

    public int getmListpattern() {
        return mListpattern;
    }

    public void setmListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super.writeToParcel must run before the subclass fields because the constructor's
        // super(in) reads the parent's part from the front of the Parcel.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.url);
        dest.writeString(this.title);
        dest.writeString(this.publishTime);
        dest.writeString(this.posterCoverImg);
        // The ints follow the strings; reading them before the strings would interpret string data
        // as numbers.
        dest.writeInt(this.mListpattern);
        dest.writeInt(this.isShare);
    }

    protected SurveyDetailResult(Parcel in) {
        super(in);
        this.id = in.readString();
        this.url = in.readString();
        this.title = in.readString();
        this.publishTime = in.readString();
        this.posterCoverImg = in.readString();
        this.mListpattern = in.readInt();
        this.isShare = in.readInt();
    }

    public static final Creator<SurveyDetailResult> CREATOR = new Creator<SurveyDetailResult>() {
        @Override
        public SurveyDetailResult createFromParcel(Parcel source) {
            return new SurveyDetailResult(source);
        }

        @Override
        public SurveyDetailResult[] newArray(int size) {
            return new SurveyDetailResult[size];
        }
    };
}
