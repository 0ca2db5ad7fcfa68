/*
 * Bundles the parameters for a live user sign request and exposes them both as the inherited
 * request map and as a Parcelable. It keeps two user ids: getMap() sends myUserId under the key
 * "userId", and only when it is non-empty, while the userId field is carried only through the
 * parcel. Writing and reading the parcel follow one fixed field order.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class LiveUserSignParams extends BaseParam {

    private String type;

    /**
     * 频道类型
     */
    private int channelType;
    /**
     * 用户名
     */
    private String userName;
    /**
     * 用户头像
     */
    private String headImg;
    /**
     * 用户id
     */
    private String userId;

    /**
     * This is the id actually sent to the server as "userId" by getMap(); the userId field above
     * is never put in the map.
     */
    private String myUserId;


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getChannelType() {
        return channelType;
    }

    public String getMyUserId() {
        return myUserId;
    }

    public void setMyUserId(String myUserId) {
        this.myUserId = myUserId;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base entries are written first, so the keys below replace any base value with the
        // same name; channelType goes in as text, e.g. "0" when unset.
        super.getMap();
        map.put("type", type);
        map.put("headImg", headImg);
        map.put("userName", userName);
        map.put("channelType", String.valueOf(channelType));
        // When myUserId is null or empty, the "userId" key is skipped, leaving whatever the base
        // call put there, if anything.
        if (!TextUtils.isEmpty(myUserId)) {
            map.put("userId", myUserId);
        }

        return map;
    }

    public LiveUserSignParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is type, channelType, myUserId, userName, headImg, userId, and the Parcel
        // constructor must read in exactly that order. myUserId sits between channelType and
        // userName, not next to userId.
        super.writeToParcel(dest, flags);
        dest.writeString(this.type);
        dest.writeInt(this.channelType);
        dest.writeString(this.myUserId);
        dest.writeString(this.userName);
        dest.writeString(this.headImg);
        dest.writeString(this.userId);
    }

    protected LiveUserSignParams(Parcel in) {
        super(in);
        this.type = in.readString();
        this.channelType = in.readInt();
        this.myUserId = in.readString();
        this.userName = in.readString();
        this.headImg = in.readString();
        this.userId = in.readString();
    }

    public static final Creator<LiveUserSignParams> CREATOR = new Creator<LiveUserSignParams>() {
        @Override
        public LiveUserSignParams createFromParcel(Parcel source) {
            return new LiveUserSignParams(source);
        }

        @Override
        public LiveUserSignParams[] newArray(int size) {
            return new LiveUserSignParams[size];
        }
    };
}
