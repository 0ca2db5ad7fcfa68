/*
 * Collects what a gift-giving request needs: the content, the present and a count, all as strings
 * set through write-only setters. getMap puts the three into the inherited map and then lets
 * BaseParam add its entries, and parcelling handles them after the base fields in a fixed order.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of giveGift (mpapi/api/mp/present/givePresent).
 */
public class LiveSendGiftParams extends BaseParam {

    private String contentId;
    private String presentId;
    /**
     * Kept as a string and sent as given, for example "3", with no parsing or range check here.
     */
    private String presentNum;

    public LiveSendGiftParams() {
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setPresentId(String presentId) {
        this.presentId = presentId;
    }

    public void setPresentNum(String presentNum) {
        this.presentNum = presentNum;
    }

    @Override
    public HashMap<String, String> getMap() {
        map.put("contentId", contentId);
        map.put("presentId", presentId);
        map.put("presentNum", presentNum);
        // Runs after the three puts; its return value is dropped, and the inherited map is
        // returned.
        super.getMap();
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        dest.writeString(this.presentId);
        // The order contentId, presentId, presentNum must match the constructor; writing presentId
        // first would put the present id into contentId on read.
        dest.writeString(this.presentNum);
    }

    protected LiveSendGiftParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
        this.presentId = in.readString();
        this.presentNum = in.readString();
    }

    public static final Parcelable.Creator<LiveSendGiftParams> CREATOR = new Parcelable.Creator<LiveSendGiftParams>() {
        @Override
        public LiveSendGiftParams createFromParcel(Parcel source) {
            return new LiveSendGiftParams(source);
        }

        @Override
        public LiveSendGiftParams[] newArray(int size) {
            return new LiveSendGiftParams[size];
        }
    };
}
