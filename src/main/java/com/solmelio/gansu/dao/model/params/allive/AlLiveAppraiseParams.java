/*
 * Adds mediaId and contentId to the common parameters. getMap puts both after the parent's shared
 * keys, including null values. Parceling appends them in the same order.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class AlLiveAppraiseParams extends BaseParam {

    private String mediaId;
    private String contentId;

    public AlLiveAppraiseParams() {
    }

    public String getContentId() {
        return contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("mediaId", mediaId);
        map.put("contentId", contentId);
        return map;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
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
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
        dest.writeString(this.contentId);
    }

    /**
     * Reads the parent's fields first, then mediaId and contentId, in writeToParcel order.
     */
    protected AlLiveAppraiseParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.contentId = in.readString();
    }

    public static final Creator<AlLiveAppraiseParams> CREATOR = new Creator<AlLiveAppraiseParams>() {
        @Override
        public AlLiveAppraiseParams createFromParcel(Parcel source) {
            return new AlLiveAppraiseParams(source);
        }

        @Override
        public AlLiveAppraiseParams[] newArray(int size) {
            return new AlLiveAppraiseParams[size];
        }
    };
}
