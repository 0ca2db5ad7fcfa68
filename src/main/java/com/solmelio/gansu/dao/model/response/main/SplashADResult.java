/*
 * Carries an active icon string and two SplashADBean lists, videoList and picList, over the
 * inherited response fields. The writer emits the parent fields, the icon, videoList, then
 * picList, and the protected constructor reads them in that order. The two lists share an element
 * type, so they cannot be told apart in the Parcel and must keep their positions.
 */
package com.solmelio.gansu.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class SplashADResult extends BaseResponse {
    private String activeIcon;
    private List<SplashADBean> videoList;
    private List<SplashADBean> picList;

    public SplashADResult() {
    }

    public String getActiveIcon() {
        return activeIcon;
    }

    public void setActiveIcon(String activeIcon) {
        this.activeIcon = activeIcon;
    }

    public List<SplashADBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<SplashADBean> videoList) {
        this.videoList = videoList;
    }

    public List<SplashADBean> getPicList() {
        return picList;
    }

    public void setPicList(List<SplashADBean> picList) {
        this.picList = picList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.activeIcon);
        dest.writeTypedList(this.videoList);
        dest.writeTypedList(this.picList);
    }

    protected SplashADResult(Parcel in) {
        super(in);
        this.activeIcon = in.readString();
        // Both lists are rebuilt through SplashADBean.CREATOR. Reading picList before videoList
        // would silently swap them, and a null list comes back null rather than empty.
        this.videoList = in.createTypedArrayList(SplashADBean.CREATOR);
        this.picList = in.createTypedArrayList(SplashADBean.CREATOR);
    }

    public static final Creator<SplashADResult> CREATOR = new Creator<SplashADResult>() {
        @Override
        public SplashADResult createFromParcel(Parcel source) {
            return new SplashADResult(source);
        }

        @Override
        public SplashADResult[] newArray(int size) {
            return new SplashADResult[size];
        }
    };
}
