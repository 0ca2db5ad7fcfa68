/*
 * Carries a name, a logo and a download URL string as a parcelable BaseResponse. writeToParcel
 * emits the parent's data and then the three strings, and the Parcel constructor reads them back
 * in that same order.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class OtherSiteResult extends BaseResponse {
    private String name;
    private String logo;
    private String downloadUrl;

    public OtherSiteResult() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Strings are positional in a Parcel: swapping any two of these writes without the same
        // swap in the constructor would put the logo into name and so on, with no error raised.
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeString(this.downloadUrl);
    }

    protected OtherSiteResult(Parcel in) {
        super(in);
        // A null string written above reads back as null here.
        this.name = in.readString();
        this.logo = in.readString();
        this.downloadUrl = in.readString();
    }

    public static final Creator<OtherSiteResult> CREATOR = new Creator<OtherSiteResult>() {
        @Override
        public OtherSiteResult createFromParcel(Parcel source) {
            return new OtherSiteResult(source);
        }

        @Override
        public OtherSiteResult[] newArray(int size) {
            return new OtherSiteResult[size];
        }
    };
}
