/*
 * Describes a paged content query filtered by content types, a media id and a user id, together
 * with an isOwner int, all held in public fields assigned directly. getMap turns the four values
 * into strings in the inherited map before the base getMap runs. The Parcel path carries them
 * after the base-class data.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Request parameters of getContentListByType (mpapi/api/mp/content/getContentListByType).
 */
public class GetContentListByTypeParams extends BaseListParam {

    /**
     * A single string that getMap passes through unchanged, so the caller decides its format.
     */
    public String contentTypes;
    /**
     * A primitive, so if it is never assigned it is sent as "0"; for example, isOwner 1 becomes
     * "1".
     */
    public int isOwner;
    public String mediaId;
    public String userId;

    public GetContentListByTypeParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        map.put("contentTypes", contentTypes);
        map.put("isOwner", String.valueOf(isOwner));
        map.put("mediaId", mediaId);
        map.put("userId", userId);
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
        dest.writeString(this.contentTypes);
        // The int sits between two strings; readInt must stay at the same position in the
        // constructor.
        dest.writeInt(this.isOwner);
        dest.writeString(this.mediaId);
        dest.writeString(this.userId);
    }

    protected GetContentListByTypeParams(Parcel in) {
        super(in);
        this.contentTypes = in.readString();
        this.isOwner = in.readInt();
        this.mediaId = in.readString();
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<GetContentListByTypeParams> CREATOR = new Parcelable.Creator<GetContentListByTypeParams>() {
        @Override
        public GetContentListByTypeParams createFromParcel(Parcel source) {
            return new GetContentListByTypeParams(source);
        }

        @Override
        public GetContentListByTypeParams[] newArray(int size) {
            return new GetContentListByTypeParams[size];
        }
    };
}
