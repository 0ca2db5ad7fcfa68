/*
 * Builds the parameters for paying for a piece of content: user id, content id, channel and a
 * fixed pay-client value. getMap adds them to the inherited map after the base entries, falling
 * back to the logged-in user's id from UserManager when none was set. Only userId, contentId and
 * channel go into the parcel; payClient is a static constant and needs no parcelling.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 图文视频支付
 */
public class ContentPayParams extends BaseParam {

    private String userId, contentId, channel;
    /**
     * Sent unchanged in every map as the payClient entry.
     */
    private static final String payClient = "2";

    public ContentPayParams() {
    }

    public String getChannel() {
        return channel;
    }

    public String getContentId() {
        return contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // With userId null or "", the id comes from the UserManager singleton at the moment getMap
        // runs, so a later login changes what an instance with no userId sends.
        map.put("userId", TextUtils.isEmpty(userId) ? UserManager.getInstance().getUserId() : userId);
        map.put("contentId", contentId);
        map.put("payClient", payClient);
        map.put("channel", channel);
        return map;
    }

    public String getUserId() {
        return userId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
        dest.writeString(this.contentId);
        dest.writeString(this.channel);
    }

    protected ContentPayParams(Parcel in) {
        super(in);
        this.userId = in.readString();
        this.contentId = in.readString();
        this.channel = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ContentPayParams> CREATOR = new Parcelable.Creator<ContentPayParams>() {
        @Override
        public ContentPayParams createFromParcel(Parcel source) {
            return new ContentPayParams(source);
        }

        @Override
        public ContentPayParams[] newArray(int size) {
            return new ContentPayParams[size];
        }
    };
}
