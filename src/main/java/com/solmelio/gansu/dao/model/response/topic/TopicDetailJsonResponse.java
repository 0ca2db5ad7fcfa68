/*
 * Response for topic detail data: a content type, a hasChild flag, paging counters, a channel
 * list, content and carousel lists of news items, and a nested TopicDetailResult. It can be copied
 * with clone and moved through an Android Parcel, where the base response data is written first,
 * then every field in a fixed order that the Parcel constructor reads back in exactly the same
 * order.
 */
package com.solmelio.gansu.dao.model.response.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

import java.util.List;

public class TopicDetailJsonResponse extends BaseResponse implements Cloneable {
    private int contentType;
    private boolean hasChild;
    private int total;
    private int jsonSize;
    private List<TopicChannelBean> channelList;
    private List<NewsItemBean> contentList;
    private int pageNum;
    private int pageSize;
    private int pages;
    private TopicDetailResult topicDetail;
    private List<NewsItemBean> carouseList;

    public TopicDetailJsonResponse() {
    }

    /**
     * A shallow copy: lists and nested beans are shared with this object.
     */
    @Override
    public Object clone() {
        // If super.clone throws, the caller gets a fresh empty instance instead of an exception,
        // so the result is never null; callers still have to cast the returned Object.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return new TopicDetailJsonResponse();
        }
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public boolean isHasChild() {
        return hasChild;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getJsonSize() {
        return jsonSize;
    }

    public void setJsonSize(int jsonSize) {
        this.jsonSize = jsonSize;
    }

    public List<TopicChannelBean> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<TopicChannelBean> channelList) {
        this.channelList = channelList;
    }

    public List<NewsItemBean> getContentList() {
        return contentList;
    }

    public void setContentList(List<NewsItemBean> contentList) {
        this.contentList = contentList;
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

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public TopicDetailResult getTopicDetail() {
        return topicDetail;
    }

    public void setTopicDetail(TopicDetailResult topicDetail) {
        this.topicDetail = topicDetail;
    }

    public List<NewsItemBean> getCarouseList() {
        return carouseList;
    }

    public void setCarouseList(List<NewsItemBean> carouseList) {
        this.carouseList = carouseList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.contentType);
        // The flag is stored as one byte: true becomes 1 and false 0, and the read below treats
        // any non-zero byte as true.
        dest.writeByte(this.hasChild ? (byte) 1 : (byte) 0);
        dest.writeInt(this.total);
        dest.writeInt(this.jsonSize);
        // Both news lists use NewsItemBean's own writeToParcel for each element; contentList and
        // carouseList are written at different positions and must be read back at those same
        // positions.
        dest.writeTypedList(this.channelList);
        dest.writeTypedList(this.contentList);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.pages);
        // writeParcelable records the object's class name before its data so readParcelable can
        // find the right CREATOR; a null topicDetail is written as null and read back as null.
        dest.writeParcelable(this.topicDetail, flags);
        dest.writeTypedList(this.carouseList);
    }

    protected TopicDetailJsonResponse(Parcel in) {
        super(in);
        this.contentType = in.readInt();
        this.hasChild = in.readByte() != 0;
        this.total = in.readInt();
        this.jsonSize = in.readInt();
        this.channelList = in.createTypedArrayList(TopicChannelBean.CREATOR);
        this.contentList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.pages = in.readInt();
        // The class loader of TopicDetailResult is passed so the class named in the parcel can be
        // resolved when the object is rebuilt.
        this.topicDetail = in.readParcelable(TopicDetailResult.class.getClassLoader());
        this.carouseList = in.createTypedArrayList(NewsItemBean.CREATOR);
    }

    public static final Creator<TopicDetailJsonResponse> CREATOR = new Creator<TopicDetailJsonResponse>() {
        @Override
        public TopicDetailJsonResponse createFromParcel(Parcel source) {
            return new TopicDetailJsonResponse(source);
        }

        @Override
        public TopicDetailJsonResponse[] newArray(int size) {
            return new TopicDetailJsonResponse[size];
        }
    };
}
