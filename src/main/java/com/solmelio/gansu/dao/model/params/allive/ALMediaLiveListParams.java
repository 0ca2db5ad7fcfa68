/*
 * Builds paged list parameters filtered by mediaId and keyword. getMap chains to BaseListParam,
 * which adds the common keys and the paging values, with pageSize defaulting to 10. It then puts
 * both filters, even when they are null. Parceling appends mediaId, then keyword, after the list
 * fields.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

public class ALMediaLiveListParams extends BaseListParam {

    private String mediaId;
    private String keyword;

    public ALMediaLiveListParams() {
    }

    public String getKeyword() {
        return keyword;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("mediaId", mediaId);
        map.put("keyword", keyword);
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
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
        dest.writeString(this.keyword);
    }

    /**
     * Reads mediaId, then keyword, after the list fields, matching writeToParcel.
     */
    protected ALMediaLiveListParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.keyword = in.readString();
    }

    public static final Creator<ALMediaLiveListParams> CREATOR = new Creator<ALMediaLiveListParams>() {
        @Override
        public ALMediaLiveListParams createFromParcel(Parcel source) {
            return new ALMediaLiveListParams(source);
        }

        @Override
        public ALMediaLiveListParams[] newArray(int size) {
            return new ALMediaLiveListParams[size];
        }
    };
}
