/*
 * Collects the parameters for a live-room IM address request: channel type, user name, room id,
 * avatar URL and an optional user id. getMap() runs the base getMap() first, then adds these keys
 * to the same inherited map and returns it. All five fields are also written to and read from a
 * Parcel in one matching order.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class LiveImAddrParams extends BaseParam {
    /**
     * 频道类型
     */
    private int channelType;
    /**
     * 用户名
     */
    private String userName;
    /**
     * 房间号
     */
    private String roomId;
    private String faceUrl;
    private String mUserId;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // userId is put only when mUserId is neither null nor empty. Without it, the key keeps
        // whatever the base call put there, if anything.
        if (!TextUtils.isEmpty(mUserId)) {
            map.put("userId", mUserId);
        }
        map.put("channelType", String.valueOf(channelType));
        // Unlike userId, these string entries are put even when null, since HashMap accepts null
        // values. channelType always goes in as text, e.g. "0" when unset.
        map.put("userName", userName);
        map.put("roomId", roomId);
        map.put("faceUrl", faceUrl);

        return map;
    }

    public String getmUserId() {
        return mUserId;
    }

    public void setmUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public int getChannelType() {
        return channelType;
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

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public LiveImAddrParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor below exactly, since Parcel reads
        // values back by position.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.channelType);
        dest.writeString(this.userName);
        dest.writeString(this.roomId);
        dest.writeString(this.faceUrl);
        dest.writeString(this.mUserId);
    }

    protected LiveImAddrParams(Parcel in) {
        super(in);
        this.channelType = in.readInt();
        this.userName = in.readString();
        this.roomId = in.readString();
        this.faceUrl = in.readString();
        this.mUserId = in.readString();
    }

    public static final Creator<LiveImAddrParams> CREATOR = new Creator<LiveImAddrParams>() {
        @Override
        public LiveImAddrParams createFromParcel(Parcel source) {
            return new LiveImAddrParams(source);
        }

        @Override
        public LiveImAddrParams[] newArray(int size) {
            return new LiveImAddrParams[size];
        }
    };
}
