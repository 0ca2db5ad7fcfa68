/*
 * Describes a paged push-message list request on top of the list base class and parcels its fields
 * between Android components. getMap adds only two fixed values to the inherited map: flatType "1"
 * and pushType "2".
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

public class PushMsgListParams extends BaseListParam {
    private String mediaId;
    //关键词
    private String keyword;
    public PushMsgListParams() {
    }

    public String getKeyword() {
        return keyword;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // mediaId and keyword are not put into the map. They travel only through writeToParcel and
        // the Parcel constructor.
        map.put("flatType","1");
        map.put("pushType","2");
        return map;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // mediaId, then keyword, after the base data; the constructor reads them back in the same
        // order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
        dest.writeString(this.keyword);
    }

    protected PushMsgListParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.keyword = in.readString();
    }

    public static final Parcelable.Creator<PushMsgListParams> CREATOR = new Parcelable.Creator<PushMsgListParams>() {
        @Override
        public PushMsgListParams createFromParcel(Parcel source) {
            return new PushMsgListParams(source);
        }

        @Override
        public PushMsgListParams[] newArray(int size) {
            return new PushMsgListParams[size];
        }
    };
}
