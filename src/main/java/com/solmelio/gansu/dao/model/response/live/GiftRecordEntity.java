/*
 * Records one gift event with a user name, gift name, count and icon, and parcels them as string,
 * string, int, string.
 */
package com.solmelio.gansu.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

public class GiftRecordEntity implements Parcelable {
    private String username;
    private String giftName;
    /**
     * A primitive int, so it is 0 when unset, and the setter enforces no lower or upper bound.
     */
    private int giftCount;
    private String presentIcon;

    public GiftRecordEntity() {
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public String getPresentIcon() {
        return presentIcon;
    }

    public void setPresentIcon(String presentIcon) {
        this.presentIcon = presentIcon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.username);
        dest.writeString(this.giftName);
        dest.writeInt(this.giftCount);
        dest.writeString(this.presentIcon);
    }

    /**
     * Reads in the same mixed order as writeToParcel: two strings, the int, then the last string.
     * Moving readInt would misread every value after it.
     */
    protected GiftRecordEntity(Parcel in) {
        this.username = in.readString();
        this.giftName = in.readString();
        this.giftCount = in.readInt();
        this.presentIcon = in.readString();
    }

    /**
     * Used by Android to rebuild entries from a Parcel, and newArray allocates an array of the
     * given size filled with null.
     */
    public static final Creator<GiftRecordEntity> CREATOR = new Creator<GiftRecordEntity>() {
        @Override
        public GiftRecordEntity createFromParcel(Parcel source) {
            return new GiftRecordEntity(source);
        }

        @Override
        public GiftRecordEntity[] newArray(int size) {
            return new GiftRecordEntity[size];
        }
    };
}
