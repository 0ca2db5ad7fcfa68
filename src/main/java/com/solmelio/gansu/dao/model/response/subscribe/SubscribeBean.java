/*
 * Plain data holder for one subscribable source, with two int flags, identifiers and display text,
 * which flattens itself into an Android Parcel and is rebuilt from one. Unlike the response
 * classes beside it, it implements Parcelable directly and has no superclass data, so
 * writeToParcel and the Parcel constructor cover the whole object. Lists of it travel inside
 * SubscribeRecommendListResult.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

public class SubscribeBean implements Parcelable {
    /**
     * Held as an int rather than a boolean; the shown code gives its values no meaning and only
     * stores and copies what was set.
     */
    private int isSubscribe;
    private String id;
    private int isVipAuthentication;
    private String name;
    private String logo;
    private String description;
    private String sourceType;
    private String siteId;

    public SubscribeBean() {
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsVipAuthentication() {
        return isVipAuthentication;
    }

    public void setIsVipAuthentication(int isVipAuthentication) {
        this.isVipAuthentication = isVipAuthentication;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format: the Parcel constructor reads the same eight values
        // in the same sequence, so adding or moving a field means changing both places together,
        // or every later field reads the wrong bytes.
        dest.writeInt(this.isSubscribe);
        dest.writeString(this.id);
        dest.writeInt(this.isVipAuthentication);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeString(this.description);
        dest.writeString(this.sourceType);
        dest.writeString(this.siteId);
    }

    protected SubscribeBean(Parcel in) {
        this.isSubscribe = in.readInt();
        this.id = in.readString();
        this.isVipAuthentication = in.readInt();
        this.name = in.readString();
        this.logo = in.readString();
        this.description = in.readString();
        this.sourceType = in.readString();
        this.siteId = in.readString();
    }

    /**
     * Used by SubscribeRecommendListResult through createTypedArrayList to rebuild each list
     * element.
     */
    public static final Creator<SubscribeBean> CREATOR = new Creator<SubscribeBean>() {
        @Override
        public SubscribeBean createFromParcel(Parcel source) {
            return new SubscribeBean(source);
        }

        @Override
        public SubscribeBean[] newArray(int size) {
            return new SubscribeBean[size];
        }
    };
}
