/*
 * Holds one group inside a topic (its id, owning topic id, name, description, sort value, group
 * JSON URL, item list, group type and version) and passes it between components as a `Parcelable`.
 * `writeToParcel` and the protected `Parcel` constructor, which `CREATOR` calls, share one fixed
 * field order that ends with `version` written as a long, so the two must change together.
 */
package com.solmelio.gansu.dao.model.response.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

import java.util.List;

/**
 * 专题下组的信息
 */
public class TopicChannelBean implements Parcelable {
    /**
     * Candidate values for `topicGroupType`; this class stores whatever int it is given and never
     * checks against them.
     */
    public static final int TOPIC_GROUP_TYPE_1 = 1;
    public static final int TOPIC_GROUP_TYPE_2 = 2;

    private String id;
    private String topicid;
    private String name;
    private String groupDesc;
    private int sort;
    private String groupJsonUrl;
    private List<NewsItemBean> contentList;
    private int topicGroupType;

    /**
     * Unlike the topic bean, this `version` is part of the parcel layout, so it survives a round
     * trip.
     */
    private long version;

    /**
     * Leaves strings and the list null and numbers 0 until the setters or a parcel fill them.
     */
    public TopicChannelBean() {
    }

    public List<NewsItemBean> getContentList() {
        return contentList;
    }

    public String getGroupDesc() {
        return groupDesc;
    }

    public String getGroupJsonUrl() {
        return groupJsonUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSort() {
        return sort;
    }

    public int getTopicGroupType() {
        return topicGroupType;
    }

    public String getTopicid() {
        return topicid;
    }

    public long getVersion() {
        return version;
    }

    public void setContentList(List<NewsItemBean> contentList) {
        this.contentList = contentList;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public void setGroupJsonUrl(String groupJsonUrl) {
        this.groupJsonUrl = groupJsonUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTopicGroupType(int topicGroupType) {
        this.topicGroupType = topicGroupType;
    }

    public void setTopicid(String topicid) {
        this.topicid = topicid;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public static final Creator<TopicChannelBean> CREATOR = new Creator<TopicChannelBean>() {
        @Override
        public TopicChannelBean createFromParcel(Parcel source) {
            return new TopicChannelBean(source);
        }

        @Override
        public TopicChannelBean[] newArray(int size) {
            return new TopicChannelBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order starts with `groupDesc`, not with declaration order, and the constructor
     * below must read in exactly this sequence. `flags` is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.groupDesc);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.sort);
        dest.writeString(this.topicid);
        dest.writeString(this.groupJsonUrl);
        // Writes -1 for a null list, which the constructor turns back into null through
        // `createTypedArrayList`.
        dest.writeTypedList(this.contentList);
        dest.writeInt(this.topicGroupType);
        dest.writeLong(this.version);
    }

    /**
     * Mirrors `writeToParcel` one value at a time; reordering either side misassigns every later
     * field, for example swapping `id` and `name`.
     */
    protected TopicChannelBean(Parcel in) {
        this.groupDesc = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.sort = in.readInt();
        this.topicid = in.readString();
        this.groupJsonUrl = in.readString();
        this.contentList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.topicGroupType = in.readInt();
        this.version = in.readLong();
    }
}
