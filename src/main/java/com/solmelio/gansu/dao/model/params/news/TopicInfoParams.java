/*
 * Request parameters for a paged topic query with optional style card and keyword filters. getMap
 * always sends pageNum and pageSize, and adds styleCardId and keyword only when they are
 * non-empty. p is stored and parceled but not sent. The Parcel order is base data, pageNum,
 * pageSize, styleCardId, keyword, p.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * @describe 话题类型参数
 */

public class TopicInfoParams extends BaseParam {

    private String styleCardId;
    private String keyword;

    /**
     * Without setter calls, the defaults ask for the first page of ten items. Unparceling replaces
     * them with the written values.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int p;

    public String getKeyword() {
        return keyword;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // TextUtils.isEmpty is true for null and for a zero-length string, so either one leaves
        // the key out. A single space is sent as it is.
        if (!TextUtils.isEmpty(styleCardId)) {
            map.put("styleCardId", styleCardId);
        }
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }

        return map;
    }

    public int getP() {
        return p;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getStyleCardId() {
        return styleCardId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setP(int p) {
        this.p = p;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStyleCardId(String styleCardId) {
        this.styleCardId = styleCardId;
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
        dest.writeString(this.styleCardId);
        dest.writeString(this.keyword);
        dest.writeInt(this.p);
    }

    public TopicInfoParams() {
    }

    protected TopicInfoParams(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.styleCardId = in.readString();
        this.keyword = in.readString();
        this.p = in.readInt();
    }

    public static final Parcelable.Creator<TopicInfoParams> CREATOR = new Parcelable.Creator<TopicInfoParams>() {
        @Override
        public TopicInfoParams createFromParcel(Parcel source) {
            return new TopicInfoParams(source);
        }

        @Override
        public TopicInfoParams[] newArray(int size) {
            return new TopicInfoParams[size];
        }
    };
}
