/*
 * Request parameters for a paged video list that can be narrowed by channel, content, home flag
 * and sort. getMap always sends pageNum and pageSize, and adds each other entry only when it
 * carries a value, so the server sees only the filters the caller set. Every field, including any
 * left out of the map, is parceled after the base data in declaration order.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class VideoSwitchParams extends BaseParam {
    private int    pageNum;
    private int    pageSize;
    private String channelId;
    private String channelCode;
    private String contentId;
    /**
     * Kept as a string and sent verbatim when present; an empty or unset value leaves the key out.
     */
    private String isHome;
    private int    sort;

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getContentId() {
        return contentId;
    }

    public String getIsHome() {
        return isHome;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // A value of 0 means no sort, and the key is skipped. Any other value, including a
        // negative one, is sent as text, so 2 becomes "2".
        if (sort != 0) {
            map.put("sort", String.valueOf(sort));
        }
        // Each string filter depends on StringUtils2.isEmpty, and a value it reports as non-empty
        // is sent unchanged.
        if (!StringUtils2.isEmpty(channelId)) {
            map.put("channelId", channelId);
        }
        if (!StringUtils2.isEmpty(channelCode)) {
            map.put("channelCode", channelCode);
        }
        if (!StringUtils2.isEmpty(contentId)) {
            map.put("contentId", contentId);
        }
        if (!StringUtils2.isEmpty(isHome)) {
            map.put("isHome", isHome);
        }
        return map;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getSort() {
        return sort;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setIsHome(String isHome) {
        this.isHome = isHome;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: the ints pageNum and pageSize, then four
        // strings, then the int sort.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeString(this.channelId);
        dest.writeString(this.channelCode);
        dest.writeString(this.contentId);
        dest.writeString(this.isHome);
        dest.writeInt(this.sort);
    }

    public VideoSwitchParams() {
    }

    protected VideoSwitchParams(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.channelId = in.readString();
        this.channelCode = in.readString();
        this.contentId = in.readString();
        this.isHome = in.readString();
        this.sort = in.readInt();
    }

    public static final Parcelable.Creator<VideoSwitchParams> CREATOR = new Parcelable.Creator<VideoSwitchParams>() {
        @Override
        public VideoSwitchParams createFromParcel(Parcel source) {
            return new VideoSwitchParams(source);
        }

        @Override
        public VideoSwitchParams[] newArray(int size) {
            return new VideoSwitchParams[size];
        }
    };
}
