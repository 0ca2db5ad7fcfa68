/*
 * Describes one page request for a list, with page number, page size and an optional keyword that
 * go into the request map. needCache and isPullRefresh are not sent in the map; they are held for
 * the caller and carried through getters and the Parcel. isPullRefresh starts as true, so a new
 * object counts as a pull refresh until setPullRefresh(false) is called.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class FollowListParams extends BaseParam {
    private int pageNum;
    private int pageSize;
    private String keyword;
    private boolean needCache;// 是否需要缓存
    private boolean isPullRefresh=true;// 下拉刷新

    /**
     * pageNum and pageSize are always sent, so an unset page goes as pageNum "0"; keyword is added
     * only when non-empty.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        return map;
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

    /**
     * The parameter name drops the is prefix, but it writes the isPullRefresh field.
     */
    public void setPullRefresh(boolean pullRefresh) {
        isPullRefresh = pullRefresh;
    }

    public FollowListParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeString(this.keyword);
        dest.writeByte(this.needCache ? (byte) 1 : (byte) 0);
        // Booleans travel as single bytes, 1 or 0, and the reader takes any non-zero byte as true.
        dest.writeByte(this.isPullRefresh ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the two ints, the keyword and the two flag bytes in the order writeToParcel wrote
     * them, after the base class data. An object built this way takes isPullRefresh from the
     * parcel, not from the field default.
     */
    protected FollowListParams(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.keyword = in.readString();
        this.needCache = in.readByte() != 0;
        this.isPullRefresh = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FollowListParams> CREATOR = new Parcelable.Creator<FollowListParams>() {
        @Override
        public FollowListParams createFromParcel(Parcel source) {
            return new FollowListParams(source);
        }

        @Override
        public FollowListParams[] newArray(int size) {
            return new FollowListParams[size];
        }
    };
}
