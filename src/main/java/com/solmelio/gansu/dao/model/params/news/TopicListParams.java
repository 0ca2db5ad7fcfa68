/*
 * Request parameters for a paged topic list with an optional keyword. getMap adds pageNum and
 * pageSize to the base map, and adds keyword only when StringUtils2.isEmpty reports it as not
 * empty. The Parcel order is the base data, then pageNum, pageSize and keyword.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * @describe 话题类型参数
 */

public class TopicListParams extends BaseParam {

    /**
     * Both default to 0 and are sent even then, so an untouched instance sends pageNum "0" and
     * pageSize "0".
     */
    private int pageNum;
    private int pageSize;
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        if (!StringUtils2.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        return map;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeString(this.keyword);
    }

    public TopicListParams() {
    }

    /**
     * Reads back in the exact order writeToParcel used. Adding a field means appending it on both
     * sides at the same position.
     */
    protected TopicListParams(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.keyword = in.readString();
    }

    public static final Parcelable.Creator<TopicListParams> CREATOR = new Parcelable.Creator<TopicListParams>() {
        @Override
        public TopicListParams createFromParcel(Parcel source) {
            return new TopicListParams(source);
        }

        @Override
        public TopicListParams[] newArray(int size) {
            return new TopicListParams[size];
        }
    };
}
