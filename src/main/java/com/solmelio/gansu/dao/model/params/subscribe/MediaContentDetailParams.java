/*
 * Carries a content id, an integer skipType and a cId for a detail request. It converts them into
 * string map entries and writes them to a parcel in the order contentId, skipType, cId. The int
 * sits between the two strings, so the Parcel constructor must read in exactly that order.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of getContentDetailV2 (mpapi/api/mp/content/getContentDetailV2).
 */
public class MediaContentDetailParams extends BaseParam {

    private String contentId;
    /**
     * Defaults to 0 when setSkipType is never called. getMap then sends "0".
     */
    private int skipType;
    private String cId;

    public MediaContentDetailParams() {
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getSkipType() {
        return skipType;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public void setCId(String cId) {
        this.cId = cId;
    }

    @Override
    public HashMap<String, String> getMap() {
        map.put("contentId", contentId);
        // Converted because the map holds only strings. For example, a skipType of 3 is sent as
        // "3".
        map.put("skipType", String.valueOf(skipType));
        // cId has no getter, so this and writeToParcel are its only readers.
        map.put("cId", cId);
        // Runs after the three puts, on the same inherited map that is then returned.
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
        dest.writeInt(this.skipType);
        dest.writeString(this.cId);
    }

    protected MediaContentDetailParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
        // readInt sits between the two readString calls to mirror writeInt. Moving it would pull
        // string data into skipType.
        this.skipType = in.readInt();
        this.cId = in.readString();
    }

    public static final Parcelable.Creator<MediaContentDetailParams> CREATOR = new Parcelable.Creator<MediaContentDetailParams>() {
        @Override
        public MediaContentDetailParams createFromParcel(Parcel source) {
            return new MediaContentDetailParams(source);
        }

        @Override
        public MediaContentDetailParams[] newArray(int size) {
            return new MediaContentDetailParams[size];
        }
    };
}
