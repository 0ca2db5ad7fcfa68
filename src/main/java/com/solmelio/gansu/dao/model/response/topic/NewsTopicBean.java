/*
 * Holds one topic's detail data (titles, image URLs in plain and `_s` forms, timestamps kept as
 * strings, several int flags, and three lists of `NewsItemBean` for carousel, cover and content
 * items) and lets it be passed between Android components as a `Parcelable`. `writeToParcel`
 * writes the fields in a fixed sequence. Both the `Parcel` constructor, which `CREATOR` calls, and
 * `readFromParcel` read that same sequence back, so all three must be edited together whenever a
 * field is added, removed or reordered. Apart from `getTitle`, which prefers the short title, the
 * accessors only store and return fields.
 */
package com.solmelio.gansu.dao.model.response.topic;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

import java.util.List;

/**
 * 专题详情基本信息
 */
public class NewsTopicBean implements Parcelable {

    /**
     * Candidate values for `topicSourceType`; nothing in this class compares against them, so
     * `setTopicSourceType` and parceling accept any int.
     */
    public static final int TOPIC_SOURCE_TYPE_1 = 1;
    public static final int TOPIC_SOURCE_TYPE_2 = 2;

    /**
     * Candidate values for `topicType`; like the source-type constants, they are not enforced
     * anywhere in this class.
     */
    public static final int TOPIC_TYPE_1 = 1;
    public static final int TOPIC_TYPE_2 = 2;


    private String id;
    private String shorttitle;
    private String title;
    private String description;
    private String topicBackground;
    /**
     * Each `_s` field is a separate string stored beside its unsuffixed partner; the two are set,
     * read and parceled independently, and neither is derived from the other.
     */
    private String topicBackground_s;
    private String url;
    private String siteId;
    /**
     * Time values such as this one, `createtime`, `committime`, `publishTime` and `offlineTime`
     * are kept as raw strings and are never parsed or validated here.
     */
    private String lastpublishTime;
    private int sort;
    private int state;
    private int ischild;
    private String createtime;
    private String userId;
    private String committime;
    private String userName;
    private String publishTime;
    /**
     * Read by both `getMListpattern` and `getmListpattern`, and written by both matching setters,
     * so the two accessor spellings always see the same value.
     */
    private int mListpattern;
    private String mCoverImg;
    private String mCoverImg1;
    private String mCoverImg2;
    private String mCoverImg3;
    private String mCoverImg_s;
    private String mCoverImg1_s;
    private String mCoverImg2_s;
    private String mCoverImg3_s;
    private String mCarouselImg;
    private String mCarouselImg_s;
    private int culturalactivitySubscribe;
    private String author;
    private String tally;
    private String offlineTime;
    private String mTopicLogo;
    private String mSharePic;
    private String mSharePic_s;
    /**
     * May be null; `writeTypedList` marks a null list with a length of -1 and
     * `createTypedArrayList` turns that back into null, so null survives a parcel round trip. The
     * same holds for `coverList` and `contentList`.
     */
    private List<NewsItemBean> carouselList;

    private String sourceName;
    private int coverStyle;
    private List<NewsItemBean> coverList;
    private String detailJsonPath;
    private String groupJsonUrl;
    private List<NewsItemBean> contentList;
    private int topicGroupType;

    /**
     * Parceled as a single byte, 1 for true and 0 for false, rather than as an int.
     */
    private boolean hideChannel;

    private int topicSourceType;

    private String mTopicIcon;

    private int topicType;

    /**
     * Leaves every string and list null, every int 0 and `hideChannel` false, so callers must
     * handle null from any object getter until the setters or a parcel fill it.
     */
    public NewsTopicBean() {
    }

    public String getAuthor() {
        return author;
    }

    public List<NewsItemBean> getCarouselList() {
        return carouselList;
    }

    public String getCommittime() {
        return committime;
    }

    public List<NewsItemBean> getContentList() {
        return contentList;
    }

    public List<NewsItemBean> getCoverList() {
        return coverList;
    }

    public int getCoverStyle() {
        return coverStyle;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getCulturalactivitySubscribe() {
        return culturalactivitySubscribe;
    }

    public String getDescription() {
        return description;
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public String getGroupJsonUrl() {
        return groupJsonUrl;
    }

    public String getId() {
        return id;
    }

    public int getIschild() {
        return ischild;
    }

    public String getLastpublishTime() {
        return lastpublishTime;
    }

    /**
     * Always returns the full `title` field, even when a short title exists, unlike `getTitle`,
     * which prefers the short one.
     */
    public String getLongTitle() {
        return title;
    }

    /**
     * This and `getmCarouselImg` return the same field; the same pairing applies to the cover,
     * list-pattern, share-picture and logo accessors, so a value set through either spelling is
     * visible through both.
     */
    public String getMCarouselImg() {
        return mCarouselImg;
    }

    public String getMCarouselImg_s() {
        return mCarouselImg_s;
    }

    public String getMCoverImg() {
        return mCoverImg;
    }

    public String getMCoverImg_s() {
        return mCoverImg_s;
    }

    public int getMListpattern() {
        return mListpattern;
    }

    public String getMSharePic() {
        return mSharePic;
    }

    public String getMSharePic_s() {
        return mSharePic_s;
    }

    public String getMTopicLogo() {
        return mTopicLogo;
    }

    public String getOfflineTime() {
        return offlineTime;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getShorttitle() {
        return shorttitle;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getSort() {
        return sort;
    }

    public String getSourceName() {
        return sourceName;
    }

    public int getState() {
        return state;
    }

    public String getTally() {
        return tally;
    }

    /**
     * `TextUtils.isEmpty` treats both null and "" as empty. For example, shorttitle "A" with title
     * "B" gives "A"; shorttitle "" with title "B" gives "B"; if both are null, the result is null.
     */
    public String getTitle() {
        if (!TextUtils.isEmpty(shorttitle)) {
            return shorttitle;
        }
        return title;
    }

    public String getTopicBackground() {
        return topicBackground;
    }

    public String getTopicBackground_s() {
        return topicBackground_s;
    }

    public int getTopicGroupType() {
        return topicGroupType;
    }

    public int getTopicSourceType() {
        return topicSourceType;
    }

    public int getTopicType() {
        return topicType;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Returns 0 unless `setVersion` was called on this same instance, because `version` is not
     * among the parceled fields.
     */
    public long getVersion() {
        return version;
    }

    public String getmCarouselImg() {
        return mCarouselImg;
    }

    public String getmCarouselImg_s() {
        return mCarouselImg_s;
    }

    public String getmCoverImg() {
        return mCoverImg;
    }

    public String getmCoverImg1() {
        return mCoverImg1;
    }

    public String getmCoverImg1_s() {
        return mCoverImg1_s;
    }

    public String getmCoverImg2() {
        return mCoverImg2;
    }

    public String getmCoverImg2_s() {
        return mCoverImg2_s;
    }

    public String getmCoverImg3() {
        return mCoverImg3;
    }

    public String getmCoverImg3_s() {
        return mCoverImg3_s;
    }

    public String getmCoverImg_s() {
        return mCoverImg_s;
    }

    public int getmListpattern() {
        return mListpattern;
    }

    public String getmSharePic() {
        return mSharePic;
    }

    public String getmSharePic_s() {
        return mSharePic_s;
    }

    public String getmTopicIcon() {
        return mTopicIcon;
    }

    public String getmTopicLogo() {
        return mTopicLogo;
    }

    public boolean isHideChannel() {
        return hideChannel;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCarouselList(List<NewsItemBean> carouselList) {
        this.carouselList = carouselList;
    }

    public void setCommittime(String committime) {
        this.committime = committime;
    }

    public void setContentList(List<NewsItemBean> contentList) {
        this.contentList = contentList;
    }

    public void setCoverList(List<NewsItemBean> coverList) {
        this.coverList = coverList;
    }

    public void setCoverStyle(int coverStyle) {
        this.coverStyle = coverStyle;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setCulturalactivitySubscribe(int culturalactivitySubscribe) {
        this.culturalactivitySubscribe = culturalactivitySubscribe;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetailJsonPath(String detailJsonPath) {
        this.detailJsonPath = detailJsonPath;
    }

    public void setGroupJsonUrl(String groupJsonUrl) {
        this.groupJsonUrl = groupJsonUrl;
    }

    public void setHideChannel(boolean hideChannel) {
        this.hideChannel = hideChannel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIschild(int ischild) {
        this.ischild = ischild;
    }

    public void setLastpublishTime(String lastpublishTime) {
        this.lastpublishTime = lastpublishTime;
    }

    public void setMCarouselImg(String mCarouselImg) {
        this.mCarouselImg = mCarouselImg;
    }

    public void setMCarouselImg_s(String mCarouselImg_s) {
        this.mCarouselImg_s = mCarouselImg_s;
    }

    public void setMCoverImg(String mCoverImg) {
        this.mCoverImg = mCoverImg;
    }

    public void setMCoverImg_s(String mCoverImg_s) {
        this.mCoverImg_s = mCoverImg_s;
    }

    public void setMListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }

    public void setMSharePic(String mSharePic) {
        this.mSharePic = mSharePic;
    }

    public void setMSharePic_s(String mSharePic_s) {
        this.mSharePic_s = mSharePic_s;
    }

    public void setMTopicLogo(String mTopicLogo) {
        this.mTopicLogo = mTopicLogo;
    }

    public void setOfflineTime(String offlineTime) {
        this.offlineTime = offlineTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setShorttitle(String shorttitle) {
        this.shorttitle = shorttitle;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTally(String tally) {
        this.tally = tally;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicBackground(String topicBackground) {
        this.topicBackground = topicBackground;
    }

    public void setTopicBackground_s(String topicBackground_s) {
        this.topicBackground_s = topicBackground_s;
    }

    public void setTopicGroupType(int topicGroupType) {
        this.topicGroupType = topicGroupType;
    }

    public void setTopicSourceType(int topicSourceType) {
        this.topicSourceType = topicSourceType;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public void setmCarouselImg(String mCarouselImg) {
        this.mCarouselImg = mCarouselImg;
    }

    public void setmCarouselImg_s(String mCarouselImg_s) {
        this.mCarouselImg_s = mCarouselImg_s;
    }

    public void setmCoverImg(String mCoverImg) {
        this.mCoverImg = mCoverImg;
    }

    public void setmCoverImg1(String mCoverImg1) {
        this.mCoverImg1 = mCoverImg1;
    }

    public void setmCoverImg1_s(String mCoverImg1_s) {
        this.mCoverImg1_s = mCoverImg1_s;
    }

    public void setmCoverImg2(String mCoverImg2) {
        this.mCoverImg2 = mCoverImg2;
    }

    public void setmCoverImg2_s(String mCoverImg2_s) {
        this.mCoverImg2_s = mCoverImg2_s;
    }

    public void setmCoverImg3(String mCoverImg3) {
        this.mCoverImg3 = mCoverImg3;
    }

    public void setmCoverImg3_s(String mCoverImg3_s) {
        this.mCoverImg3_s = mCoverImg3_s;
    }

    public void setmCoverImg_s(String mCoverImg_s) {
        this.mCoverImg_s = mCoverImg_s;
    }

    public void setmListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }

    public void setmSharePic(String mSharePic) {
        this.mSharePic = mSharePic;
    }

    public void setmSharePic_s(String mSharePic_s) {
        this.mSharePic_s = mSharePic_s;
    }

    public void setmTopicIcon(String mTopicIcon) {
        this.mTopicIcon = mTopicIcon;
    }

    public void setmTopicLogo(String mTopicLogo) {
        this.mTopicLogo = mTopicLogo;
    }

    /**
     * Android's parcel machinery looks this field up by name to rebuild instances.
     * `createFromParcel` delegates to the protected constructor, and `newArray` returns an array
     * of the requested size filled with nulls.
     */
    public static final Creator<NewsTopicBean> CREATOR = new Creator<NewsTopicBean>() {
        @Override
        public NewsTopicBean createFromParcel(Parcel source) {
            return new NewsTopicBean(source);
        }

        @Override
        public NewsTopicBean[] newArray(int size) {
            return new NewsTopicBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0, so no special contents such as file descriptors are reported for this object.
        return 0;
    }


    /**
     * Writes the fields in one fixed sequence that the constructor and `readFromParcel` replay
     * exactly. `flags` is ignored, and each nested list is written through its items' own
     * `writeToParcel`. Any change here must be matched at the same position in both readers, or
     * every later read takes the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.culturalactivitySubscribe);
        dest.writeString(this.author);
        // Writes the list length followed by each item, or -1 for a null list; the readers rebuild
        // it with `NewsItemBean.CREATOR`.
        dest.writeTypedList(this.carouselList);
        dest.writeString(this.committime);
        dest.writeString(this.createtime);
        dest.writeString(this.description);
        dest.writeString(this.id);
        dest.writeInt(this.ischild);
        dest.writeString(this.lastpublishTime);
        dest.writeString(this.mCarouselImg);
        dest.writeString(this.mCarouselImg_s);
        dest.writeString(this.mCoverImg);
        dest.writeString(this.mCoverImg_s);
        dest.writeString(this.mCoverImg1);
        dest.writeString(this.mCoverImg1_s);
        dest.writeString(this.mCoverImg2);
        dest.writeString(this.mCoverImg2_s);
        dest.writeString(this.mCoverImg3);
        dest.writeString(this.mCoverImg3_s);
        dest.writeInt(this.mListpattern);
        dest.writeString(this.mSharePic);
        dest.writeString(this.mSharePic_s);
        dest.writeString(this.mTopicLogo);
        dest.writeString(this.offlineTime);
        dest.writeString(this.publishTime);
        dest.writeString(this.shorttitle);
        dest.writeString(this.siteId);
        dest.writeInt(this.sort);
        dest.writeInt(this.state);
        dest.writeString(this.tally);
        dest.writeString(this.title);
        dest.writeString(this.topicBackground);
        dest.writeString(this.topicBackground_s);
        dest.writeString(this.url);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.sourceName);
        // `sourceName` and `coverStyle` follow the user fields here, breaking from field
        // declaration order. Only this write order, not declaration order, defines the layout.
        dest.writeInt(this.coverStyle);
        dest.writeTypedList(this.coverList);
        dest.writeString(this.detailJsonPath);
        dest.writeString(this.groupJsonUrl);
        dest.writeTypedList(this.contentList);
        dest.writeInt(this.topicGroupType);
        // Encodes the boolean as 1 or 0; the readers treat any nonzero byte as true.
        dest.writeByte(this.hideChannel ? (byte) 1 : (byte) 0);
        dest.writeInt(this.topicSourceType);
        dest.writeString(this.mTopicIcon);
        // This is the last value in the layout, so the readers' final `readInt` must be
        // `topicType`.
        dest.writeInt(this.topicType);
    }

    /**
     * Not written by `writeToParcel` or read by either reader, so an instance rebuilt from a
     * `Parcel` starts with `version` 0, and `readFromParcel` leaves its current value unchanged.
     */
    private long version;

    /**
     * Overwrites every parceled field of an existing instance, using the same order as the
     * `Parcel` constructor, despite its parameter being named `dest`. The list fields are replaced
     * with newly created lists rather than filled in place. The parcel must be positioned at the
     * start of this object's data before the call.
     */
    public void readFromParcel(Parcel dest) {
        this.culturalactivitySubscribe = dest.readInt();
        this.author = dest.readString();
        // Rebuilds each item through `NewsItemBean.CREATOR`, and yields null when the writer
        // recorded a null list.
        this.carouselList = dest.createTypedArrayList(NewsItemBean.CREATOR);
        this.committime = dest.readString();
        this.createtime = dest.readString();
        this.description = dest.readString();
        this.id = dest.readString();
        this.ischild = dest.readInt();
        this.lastpublishTime = dest.readString();
        this.mCarouselImg = dest.readString();
        this.mCarouselImg_s = dest.readString();
        this.mCoverImg = dest.readString();
        this.mCoverImg_s = dest.readString();
        this.mCoverImg1 = dest.readString();
        this.mCoverImg1_s = dest.readString();
        this.mCoverImg2 = dest.readString();
        this.mCoverImg2_s = dest.readString();
        this.mCoverImg3 = dest.readString();
        this.mCoverImg3_s = dest.readString();
        this.mListpattern = dest.readInt();
        this.mSharePic = dest.readString();
        this.mSharePic_s = dest.readString();
        this.mTopicLogo = dest.readString();
        this.offlineTime = dest.readString();
        this.publishTime = dest.readString();
        this.shorttitle = dest.readString();
        this.siteId = dest.readString();
        this.sort = dest.readInt();
        this.state = dest.readInt();
        this.tally = dest.readString();
        this.title = dest.readString();
        this.topicBackground = dest.readString();
        this.topicBackground_s = dest.readString();
        this.url = dest.readString();
        this.userId = dest.readString();
        this.userName = dest.readString();
        this.sourceName = dest.readString();
        this.coverStyle = dest.readInt();
        this.coverList = dest.createTypedArrayList(NewsItemBean.CREATOR);
        this.detailJsonPath = dest.readString();
        this.groupJsonUrl = dest.readString();
        this.contentList = dest.createTypedArrayList(NewsItemBean.CREATOR);
        this.topicGroupType = dest.readInt();
        // Any nonzero byte is read as true, matching the 1/0 encoding written by `writeToParcel`.
        this.hideChannel = dest.readByte() != 0;
        this.topicSourceType = dest.readInt();
        this.mTopicIcon = dest.readString();
        // The final read, matching the final write, so the parcel position ends just past this
        // object's data.
        this.topicType = dest.readInt();
    }

    /**
     * Used only through `CREATOR`. It mirrors `writeToParcel` value by value, so a missing, extra
     * or reordered read shifts every read after it and scrambles the remaining fields or fails on
     * the typed lists.
     */
    protected NewsTopicBean(Parcel in) {
        this.culturalactivitySubscribe = in.readInt();
        this.author = in.readString();
        // Returns null when the writer stored a -1 length, otherwise a new list built by
        // `NewsItemBean.CREATOR`; `coverList` and `contentList` below behave the same way.
        this.carouselList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.committime = in.readString();
        this.createtime = in.readString();
        this.description = in.readString();
        this.id = in.readString();
        this.ischild = in.readInt();
        this.lastpublishTime = in.readString();
        this.mCarouselImg = in.readString();
        this.mCarouselImg_s = in.readString();
        this.mCoverImg = in.readString();
        this.mCoverImg_s = in.readString();
        this.mCoverImg1 = in.readString();
        this.mCoverImg1_s = in.readString();
        this.mCoverImg2 = in.readString();
        this.mCoverImg2_s = in.readString();
        this.mCoverImg3 = in.readString();
        this.mCoverImg3_s = in.readString();
        this.mListpattern = in.readInt();
        this.mSharePic = in.readString();
        this.mSharePic_s = in.readString();
        this.mTopicLogo = in.readString();
        this.offlineTime = in.readString();
        this.publishTime = in.readString();
        this.shorttitle = in.readString();
        this.siteId = in.readString();
        this.sort = in.readInt();
        this.state = in.readInt();
        this.tally = in.readString();
        this.title = in.readString();
        this.topicBackground = in.readString();
        this.topicBackground_s = in.readString();
        this.url = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.sourceName = in.readString();
        this.coverStyle = in.readInt();
        this.coverList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.detailJsonPath = in.readString();
        this.groupJsonUrl = in.readString();
        this.contentList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.topicGroupType = in.readInt();
        // A byte rather than a boolean read, paired with the `writeByte` in `writeToParcel`.
        this.hideChannel = in.readByte() != 0;
        this.topicSourceType = in.readInt();
        this.mTopicIcon = in.readString();
        this.topicType = in.readInt();
    }
}
