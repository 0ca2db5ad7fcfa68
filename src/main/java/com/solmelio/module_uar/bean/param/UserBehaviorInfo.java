/*
 * Describes one user action after the app opens, such as a page view, search, focus change or time
 * spent, on top of the UarBaseParams fields, and sends it as an Android Parcelable. Every record
 * uses the same flat set of fields: each action fills only the ones it needs and leaves the rest
 * null or 0, and writeToParcel writes all thirteen every time. They are written after the base
 * fields and read back by the Parcel constructor in that order after super(in), so the two lists
 * must match field for field.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;

public class UserBehaviorInfo extends UarBaseParams {

    public String platformId; // 平台ID
    public String appId; // 应用ID
    public String userId;// 用户编号
    public String devId;//设备编号
    /**
     * actType is a String, so nothing ties it to the BehaviorType constants below; callers decide
     * what text goes in.
     */
    public String actType; // 操作类型
    /**
     * pageInfo and browseAction are nested Parcelables and may be null; readParcelable returns
     * null for a null that writeParcelable wrote.
     */
    public PageInfoBean pageInfo;
    public BrowseActionBean browseAction;
    public String searchWord;
    /**
     * focusType and callType are ints, so a value that is never set is sent and read back as 0.
     */
    public int focusType;
    public String focusContent;
    public int callType;//唤起类型
    /**
     * useTime is kept as a String, not a number, so no arithmetic is done on it here.
     */
    public String useTime;
    public String siteId;
    public UserBehaviorInfo() {

    }

    public UserBehaviorInfo(Parcel in) {
        super(in);
        platformId = in.readString();
        appId = in.readString();
        userId = in.readString();
        devId = in.readString();
        actType = in.readString();
        // Each nested read passes its own class's loader so the object is rebuilt as that type;
        // these two reads must stay between actType and searchWord.
        pageInfo = in.readParcelable(PageInfoBean.class.getClassLoader());
        browseAction = in.readParcelable(BrowseActionBean.class.getClassLoader());
        searchWord = in.readString();
        focusType = in.readInt();
        focusContent = in.readString();
        callType = in.readInt();
        useTime = in.readString();
        siteId = in.readString();
    }

    public static final Creator<UserBehaviorInfo> CREATOR = new Creator<UserBehaviorInfo>() {
        @Override
        public UserBehaviorInfo createFromParcel(Parcel in) {
            return new UserBehaviorInfo(in);
        }

        @Override
        public UserBehaviorInfo[] newArray(int size) {
            return new UserBehaviorInfo[size];
        }
    };

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getActType() {
        return actType;
    }

    public String getAppId() {
        return appId;
    }

    public BrowseActionBean getBrowseAction() {
        return browseAction;
    }

    public int getCallType() {
        return callType;
    }

    public String getDevId() {
        return devId;
    }

    public String getFocusContent() {
        return focusContent;
    }

    public int getFocusType() {
        return focusType;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getUseTime() {
        return useTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBrowseAction(BrowseActionBean browseAction) {
        this.browseAction = browseAction;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write's type must match its read: writeInt for focusType and callType against
        // readInt, and writeString against readString. Otherwise every later field shifts.
        super.writeToParcel(dest, flags);
        dest.writeString(platformId);
        dest.writeString(appId);
        dest.writeString(userId);
        dest.writeString(devId);
        dest.writeString(actType);
        dest.writeParcelable(pageInfo, flags);
        dest.writeParcelable(browseAction, flags);
        dest.writeString(searchWord);
        dest.writeInt(focusType);
        dest.writeString(focusContent);
        dest.writeInt(callType);
        dest.writeString(useTime);
        dest.writeString(siteId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setFocusContent(String focusContent) {
        this.focusContent = focusContent;
    }

    public void setFocusType(int focusType) {
        this.focusType = focusType;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    /**
     * app 打开后操作类型
     */
    public enum BehaviorType {
        /**
         * Nothing in this class maps these constants to actType or to any other field; the useTime
         * constant shares a name with the field but the code does not link them.
         */
        login,//登录
        logout,//断开
        browse,//浏览
        search,//搜索
        disinterest,//不感兴趣
        focus,//关注
        disFocus,//取消关注
        useTime
    }
}
