/*
 * Request parameters for a paged list of articles under a topic group. getMap sends groupId, page
 * number, page size and version as text, while groupJsonPath is only stored and parceled. Parcel
 * data holds the base part first, then groupId, pageNum, pageSize, groupJsonPath and version in
 * that order, and the Parcel constructor repeats that order.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class TopicChildrenArticleParams extends BaseParam {
    private String                               groupId;
    private int                                  pageNum;
    private int                                  pageSize;
    private String groupJsonPath;


    public String getGroupId() {
        return groupId;
    }

    public String getGroupJsonPath() {
        return groupJsonPath;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("groupId", groupId);
        // The numbers are sent even when unset, so a fresh instance sends "0" for pageNum,
        // pageSize and version. As an example, pageNum 3 and pageSize 20 go out as "3" and "20".
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("version", String.valueOf(version));
        return map;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public long getVersion() {
        return version;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupJsonPath(String groupJsonPath) {
        this.groupJsonPath = groupJsonPath;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    /**
     * Declared after its accessors, but getMap and the Parcel methods use it like the other
     * fields. It defaults to 0.
     */
    private long version;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.groupId);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeString(this.groupJsonPath);
        // Written with writeLong, so the reader must use readLong at the same position.
        dest.writeLong(this.version);
    }

    public TopicChildrenArticleParams() {
    }

    protected TopicChildrenArticleParams(Parcel in) {
        super(in);
        this.groupId = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.groupJsonPath = in.readString();
        this.version = in.readLong();
    }

    public static final Parcelable.Creator<TopicChildrenArticleParams> CREATOR =
            new Parcelable.Creator<TopicChildrenArticleParams>() {
        @Override
        public TopicChildrenArticleParams createFromParcel(Parcel source) {
            return new TopicChildrenArticleParams(source);
        }

        @Override
        public TopicChildrenArticleParams[] newArray(int size) {
            return new TopicChildrenArticleParams[size];
        }
    };
}
