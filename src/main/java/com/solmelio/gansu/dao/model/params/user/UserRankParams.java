/*
 * Carries a URL alongside the base parameters. getMap is not overridden, so the URL is not among
 * the request map entries. It reaches other code through getUrl and survives parcelling after the
 * base state.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of fetchRootPage3.
 */
public class UserRankParams extends BaseParam {

    /**
     * Exposed only through getUrl and the parcel; the inherited getMap never sees it.
     */
    private String url;

    public UserRankParams() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base state and read back from the same position in the constructor.
        dest.writeString(this.url);
    }

    protected UserRankParams(Parcel in) {
        super(in);
        this.url = in.readString();
    }

    public static final Parcelable.Creator<UserRankParams> CREATOR = new Parcelable.Creator<UserRankParams>() {
        @Override
        public UserRankParams createFromParcel(Parcel source) {
            return new UserRankParams(source);
        }

        @Override
        public UserRankParams[] newArray(int size) {
            return new UserRankParams[size];
        }
    };
}
