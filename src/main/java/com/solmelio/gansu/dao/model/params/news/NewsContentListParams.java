/*
 * Describes one page of a column's news content list request, together with client-side flags that
 * ride along with it. getMap() sends only the column id, page number, page size and, when set, the
 * content types. jsonPath, the refresh and extra-request flags and version stay out of the map and
 * travel only through the Parcel. The class is Cloneable, and all its fields are written to and
 * read from a Parcel in one fixed order.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class NewsContentListParams extends BaseParam implements Cloneable {

    /**
     * 单页栏目目录ID
     */
    private String channelId;
    /**
     * 当前页码
     */
    private int pageNum;
    /**
     * 每页条数
     */
    private int pageSize;

    /**
     * 栏目缓存Json路径
     */
    private String jsonPath;
    /**
     * 是否是下拉刷新
     */
    private boolean isPullRefresh = true;

    /**
     * 同时请求一下json
     */
    private boolean isRequestJson;
    /**
     * 同时请求置顶文章
     */
    private boolean isRequestStickyNews;
    /**
     * 版本号
     */
    private long version;

    /**
     * 内容类型，为空时不传
     */
    private String contentTypes;
    public String getContentTypes() {
        return contentTypes;
    }

    public void setContentTypes(String contentTypes) {
        this.contentTypes = contentTypes;
    }


    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public boolean isRequestStickyNews() {
        return isRequestStickyNews;
    }

    public void setRequestStickyNews(boolean requestStickyNews) {
        isRequestStickyNews = requestStickyNews;
    }

    public boolean isRequestJson() {
        return isRequestJson;
    }

    public void setRequestJson(boolean requestJson) {
        isRequestJson = requestJson;
    }

    public boolean isPullRefresh() {
        return isPullRefresh;
    }

    public void setPullRefresh(boolean pullRefresh) {
        isPullRefresh = pullRefresh;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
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

    /**
     * Base entries are written first, and the keys below then replace any base value with the same
     * name; pageNum 3 and pageSize 10 become "3" and "10".
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("channelId", channelId);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // TextUtils.isEmpty() is true for both null and "", so either one leaves contentTypes out
        // of the map entirely instead of sending an empty or null value.
        if (!TextUtils.isEmpty(contentTypes)) {

            map.put("contentTypes", contentTypes);
        }


        return map;
    }
    /**
     * Returns the copy made by super.clone(). If that throws CloneNotSupportedException, a fresh
     * default instance is returned instead, so the result is never null but then carries none of
     * this object's values: isPullRefresh reverts to true and pageNum to 0.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch(CloneNotSupportedException e) {
            return new NewsContentListParams();
        }

    }
    public NewsContentListParams() {
    }

    /**
     * Refills this class's fields from the parcel's current position in writeToParcel() order; the
     * base fields are not read here.
     */
    public void readFromParcel(Parcel source) {
        this.channelId = source.readString();
        this.pageNum = source.readInt();
        this.pageSize = source.readInt();
        this.jsonPath = source.readString();
        // Each flag is one byte, 1 for true and 0 for false, and any non-zero byte reads back as
        // true.
        this.isPullRefresh = source.readByte() != 0;
        this.isRequestJson = source.readByte() != 0;
        this.isRequestStickyNews = source.readByte() != 0;
        this.version = source.readLong();
        this.contentTypes = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelId);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeString(this.jsonPath);
        dest.writeByte(this.isPullRefresh ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRequestJson ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRequestStickyNews ? (byte) 1 : (byte) 0);
        // version is written as a long and must be read with readLong(), as both readers do, or
        // every value after it shifts.
        dest.writeLong(this.version);
        // contentTypes is parceled even when null or empty, though getMap() leaves it out in those
        // cases.
        dest.writeString(contentTypes);
    }

    /**
     * Reads the base fields through super(in), then this class's nine fields in exactly the
     * writeToParcel() order.
     */
    protected NewsContentListParams(Parcel in) {
        super(in);
        this.channelId = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.jsonPath = in.readString();
        this.isPullRefresh = in.readByte() != 0;
        this.isRequestJson = in.readByte() != 0;
        this.isRequestStickyNews = in.readByte() != 0;
        this.version = in.readLong();
        this.contentTypes = in.readString();
    }

    public static final Creator<NewsContentListParams> CREATOR = new Creator<NewsContentListParams>() {
        @Override
        public NewsContentListParams createFromParcel(Parcel source) {
            return new NewsContentListParams(source);
        }

        @Override
        public NewsContentListParams[] newArray(int size) {
            return new NewsContentListParams[size];
        }
    };
}
