/*
 * Holds a title, a share URL and a creation time, all as plain strings. GetContentListResponse
 * rebuilds its list elements through this class's CREATOR.
 */
package com.solmelio.gansu.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;

public class PoliticContentBean implements Parcelable {
    private String title;
    private String shareUrl;
    /**
     * Kept as the raw string received; no date parsing or format check happens here.
     */
    private String createtime;

    public PoliticContentBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel holds only values, so the order title, shareUrl, createtime here must match
        // the read order in the constructor. Otherwise the strings land in the wrong fields
        // without any error.
        dest.writeString(this.title);
        dest.writeString(this.shareUrl);
        dest.writeString(this.createtime);
    }

    protected PoliticContentBean(Parcel in) {
        this.title = in.readString();
        this.shareUrl = in.readString();
        this.createtime = in.readString();
    }

    public static final Creator<PoliticContentBean> CREATOR = new Creator<PoliticContentBean>() {
        @Override
        public PoliticContentBean createFromParcel(Parcel source) {
            return new PoliticContentBean(source);
        }

        @Override
        public PoliticContentBean[] newArray(int size) {
            return new PoliticContentBean[size];
        }
    };
}
