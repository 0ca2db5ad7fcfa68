/*
 * Describes a paged list request filtered by an optional keyword and category code, and turns it
 * into a request map or a Parcel. getMap also adds a color value read from AppThemeInstance at
 * call time, so the same object can send different colors if the theme value changes between
 * calls. needCache and isPullRefresh stay out of the map; they are only held for the caller and
 * parcelled. isPullRefresh defaults to true for a new object.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class HotListParams extends BaseParam {
    private int pageNum;
    private int pageSize;
    private String keyword;
    private String code; // 分类编码
    private boolean needCache;// 是否需要缓存
    private boolean isPullRefresh = true;// 下拉刷新

    /**
     * pageNum and pageSize are always put, while keyword and code are put only when non-empty. For
     * example, code null and keyword "news" sends pageNum, pageSize, keyword and color, but no
     * code key.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(code)) {
            map.put("code", code);
        }
        // color is not a field and is not parcelled, so it is read from
        // AppThemeInstance.getInstance() on every call and never restored from a Parcel.
        map.put("color", AppThemeInstance.getInstance().getThemeColorHexValue());
        return map;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public boolean isNeedCache() {
        return needCache;
    }

    public void setNeedCache(boolean needCache) {
        this.needCache = needCache;
    }

    public boolean isPullRefresh() {
        return isPullRefresh;
    }

    public void setPullRefresh(boolean pullRefresh) {
        isPullRefresh = pullRefresh;
    }

    public HotListParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeString(this.keyword);
        dest.writeString(this.code);
        dest.writeByte(this.needCache ? (byte) 1 : (byte) 0);
        // Each flag is written as one byte after the two strings; the reader turns any non-zero
        // byte into true.
        dest.writeByte(this.isPullRefresh ? (byte) 1 : (byte) 0);
    }

    /**
     * The field order here must match writeToParcel: pageNum, pageSize, keyword, code, needCache,
     * isPullRefresh.
     */
    protected HotListParams(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.keyword = in.readString();
        this.code = in.readString();
        this.needCache = in.readByte() != 0;
        this.isPullRefresh = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<HotListParams> CREATOR = new Parcelable.Creator<HotListParams>() {
        @Override
        public HotListParams createFromParcel(Parcel source) {
            return new HotListParams(source);
        }

        @Override
        public HotListParams[] newArray(int size) {
            return new HotListParams[size];
        }
    };
}
