/*
 * Request parameters for querying the vote state of several articles at once. getMap appends
 * voteId, itemIds and source to the base map, along with the two user-derived values tkw and
 * token. tkw and token are computed from UserManager when the object is constructed, so they
 * reflect the user at that moment unless their setters reset them. Parcel data keeps the base part
 * first, then the five own fields in a fixed order.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 查询多篇文章 投票情况
 */
public class NewsVoteIdsParams extends BaseParam {

    private String   voteId;
    private String   itemIds;
    /**
     * Defaults to "app" unless a setter or unparceling replaces it.
     */
    private String   source = "app";
    /**
     * Derived through StringUtils2.generateRandomId from the phone that UserManager holds at
     * construction time, not at send time.
     */
    private String   tkw = StringUtils2.generateRandomId(
            UserManager.getInstance().getPhone());
    private String   token = UserManager.getInstance().getEncryptedPhone();

    public String getItemIds() {
        return itemIds;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("voteId", voteId);
        map.put("token", token);
        map.put("tkw", tkw);
        map.put("source", source);
        map.put("itemIds", itemIds);
        return map;
    }

    public String getSource() {
        return source;
    }

    public String getTkw() {
        return tkw;
    }

    public String getToken() {
        return token;
    }

    public String getVoteId() {
        return voteId;
    }

    public void readFromParcel(Parcel in) {
        this.voteId = in.readString();
        this.itemIds = in.readString();
        this.source = in.readString();
        this.tkw = in.readString();
        this.token = in.readString();
    }

    public void setItemIds(String itemIds) {
        this.itemIds = itemIds;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTkw(String tkw) {
        this.tkw = tkw;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.voteId);
        dest.writeString(this.itemIds);
        dest.writeString(this.source);
        dest.writeString(this.tkw);
        dest.writeString(this.token);
    }

    public NewsVoteIdsParams() {
    }

    /**
     * Field initializers run after super(in) returns, so UserManager is still queried here. The
     * reads below then overwrite source, tkw and token with the parceled values.
     */
    protected NewsVoteIdsParams(Parcel in) {
        super(in);
        this.voteId = in.readString();
        this.itemIds = in.readString();
        this.source = in.readString();
        this.tkw = in.readString();
        this.token = in.readString();
    }

    public static final Parcelable.Creator<NewsVoteIdsParams> CREATOR = new Parcelable.Creator<NewsVoteIdsParams>() {
        @Override
        public NewsVoteIdsParams createFromParcel(Parcel source) {
            return new NewsVoteIdsParams(source);
        }

        @Override
        public NewsVoteIdsParams[] newArray(int size) {
            return new NewsVoteIdsParams[size];
        }
    };
}
