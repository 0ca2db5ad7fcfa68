/*
 * Builds the request for an article list tied to a hot search term, after the UarBaseParams
 * fields: platform, app, user and device ids, the search string, item and page counts, and a color
 * string. Once the base class has handled its own part, the Parcel constructor and writeToParcel
 * read and write these fields in one fixed order that mixes strings and ints.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @ Describe: HotSearch请求参数
 */
public class GetArticleListByHotSearchParams extends UarBaseParams {

    public String platformId; //门户部门ID
    public String appId; //应用id
    public String userId;
    public String devId;
    public String hotSearchStr; //热搜名称
    /**
     * itemNumber and pageNumber are ints, so an unset value is 0 rather than null and is parcelled
     * as 0.
     */
    public int itemNumber; //item数量
    public int pageNumber;
    public String color;

    public GetArticleListByHotSearchParams() {
    }

    /**
     * Six strings and two ints are read in the order they were written. Because the types are
     * mixed, a misplaced read does more than swap values: it can treat an int slot as a string and
     * misalign the rest of the parcel.
     */
    public GetArticleListByHotSearchParams(Parcel in) {
        super(in);
        platformId = in.readString();
        appId = in.readString();
        userId = in.readString();
        devId = in.readString();
        hotSearchStr = in.readString();
        itemNumber = in.readInt();
        pageNumber = in.readInt();
        color = in.readString();
    }

    public static final Parcelable.Creator<GetArticleListByHotSearchParams> CREATOR = new Parcelable.Creator<GetArticleListByHotSearchParams>() {
        @Override
        public GetArticleListByHotSearchParams createFromParcel(Parcel in) {
            return new GetArticleListByHotSearchParams(in);
        }

        @Override
        public GetArticleListByHotSearchParams[] newArray(int size) {
            return new GetArticleListByHotSearchParams[size];
        }
    };

    public String getAppId() {
        return appId;
    }

    public String getColor() {
        return color;
    }

    public String getDevId() {
        return devId;
    }

    public String getHotSearchStr() {
        return hotSearchStr;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setHotSearchStr(String hotSearchStr) {
        this.hotSearchStr = hotSearchStr;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first here, as in the constructor, and the two ints sit between
        // hotSearchStr and color.
        super.writeToParcel(dest, flags);
        dest.writeString(platformId);
        dest.writeString(appId);
        dest.writeString(userId);
        dest.writeString(devId);
        dest.writeString(hotSearchStr);
        dest.writeInt(itemNumber);
        dest.writeInt(pageNumber);
        dest.writeString(color);
    }
}
