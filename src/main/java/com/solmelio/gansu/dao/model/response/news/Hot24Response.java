/*
 * Describes one hot-list entry: channel, cover image, identifiers, names, a tally count, content
 * type, a show flag, a list pattern and two long timestamps. It extends BaseResponse, so
 * writeToParcel lets the base class write first and then appends its own fields, and the Parcel
 * constructor calls super(in) before reading its own fields in the same order. readFromParcel
 * repeats only the subclass part of that reading sequence. getObjectName prefers title over
 * objectName whenever title is non-empty.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;

public class Hot24Response extends BaseResponse {
    /**
     * contentChannelId : String
     * contentChannelName : String
     * coverImg : http://203.0.113.10:31080/portal-gso/common/img/defaultImg.jpg
     * id : String
     * objectId : String
     * objectName : String
     * pubUrl : http://203.0.113.10:31080/front/pages/special/special-20191201/special.html#/?id=response.id&amp;channelId=response.contentChannelId
     * styleCardId : String
     * title : String
     * userName : String
     * tally : 24
     * contentType : 104
     * isShow : 1
     * createTime : 1575361242000
     * publishTime : 1575361242000
     */

    private String contentChannelId;
    private String contentChannelName;
    private String coverImg;
    private String id;
    private String objectId;
    private String objectName;
    private String pubUrl;
    private String styleCardId;
    private String title;
    private String userName;
    /**
     * toString labels this value tally, so log output shows "tally" rather than the field name.
     */
    private int hotContentTally;
    private int contentType;
    private int isShow;
    private long createTime;
    private long publishTime;
    /**
     * Declared last but parcelled between isShow and createTime; the parcel sequence, not this
     * declaration order, is what readers must match.
     */
    private int mListpattern;

    /**
     * The accessors spell the name mListPattern with a capital P, while the field is mListpattern;
     * callers must use the accessor spelling.
     */
    public int getmListPattern() {
        return mListpattern;
    }

    public void setmListPattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }


    public Hot24Response() {
    }

    public String getContentChannelId() {
        return contentChannelId;
    }

    public void setContentChannelId(String contentChannelId) {
        this.contentChannelId = contentChannelId;
    }

    public String getContentChannelName() {
        return contentChannelName;
    }

    public void setContentChannelName(String contentChannelName) {
        this.contentChannelName = contentChannelName;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    /**
     * Returns title when it is neither null nor empty, otherwise objectName. For example, title ""
     * with objectName "B" gives "B", and title "A" gives "A" whatever objectName holds. The raw
     * objectName is still what setObjectName sets, what gets parcelled and what toString prints.
     */
    public String getObjectName() {
        return TextUtils.isEmpty(title) ? objectName : title;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getPubUrl() {
        return pubUrl;
    }

    public void setPubUrl(String pubUrl) {
        this.pubUrl = pubUrl;
    }

    public String getStyleCardId() {
        return styleCardId;
    }

    public void setStyleCardId(String styleCardId) {
        this.styleCardId = styleCardId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getHotContentTally() {
        return hotContentTally;
    }

    public void setHotContentTally(int hotContentTally) {
        this.hotContentTally = hotContentTally;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    /**
     * Reads only this class's sixteen fields, in writeToParcel order, without the BaseResponse
     * part, so the parcel must already be positioned past the base fields. The four ints come
     * before the two longs, exactly as they were written.
     */
    public void readFromParcel(Parcel in) {
        this.contentChannelId = in.readString();
        this.contentChannelName = in.readString();
        this.coverImg = in.readString();
        this.id = in.readString();
        this.objectId = in.readString();
        this.objectName = in.readString();
        this.pubUrl = in.readString();
        this.styleCardId = in.readString();
        this.title = in.readString();
        this.userName = in.readString();
        this.hotContentTally = in.readInt();
        this.contentType = in.readInt();
        this.isShow = in.readInt();
        this.mListpattern = in.readInt();
        this.createTime = in.readLong();
        this.publishTime = in.readLong();
    }

    /**
     * Prints the raw objectName field rather than getObjectName, so a non-empty title does not
     * replace objectName in this output.
     */
    @Override
    public String toString() {
        return "Hot24Response{" +
                "contentChannelId='" + contentChannelId + '\'' +
                ", contentChannelName='" + contentChannelName + '\'' +
                ", coverImg='" + coverImg + '\'' +
                ", id='" + id + '\'' +
                ", objectId='" + objectId + '\'' +
                ", objectName='" + objectName + '\'' +
                ", pubUrl='" + pubUrl + '\'' +
                ", styleCardId='" + styleCardId + '\'' +
                ", title='" + title + '\'' +
                ", userName='" + userName + '\'' +
                ", tally=" + hotContentTally +
                ", contentType=" + contentType +
                ", isShow=" + isShow +
                ", mListPattern=" + mListpattern +
                ", createTime=" + createTime +
                ", publishTime=" + publishTime +
                '}';
    }

    /**
     * Base fields go first, then the subclass fields. The Parcel constructor and readFromParcel
     * must read them in exactly this order, using readInt for the four ints and readLong for the
     * two longs, or every later value is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentChannelId);
        dest.writeString(this.contentChannelName);
        dest.writeString(this.coverImg);
        dest.writeString(this.id);
        dest.writeString(this.objectId);
        dest.writeString(this.objectName);
        dest.writeString(this.pubUrl);
        dest.writeString(this.styleCardId);
        dest.writeString(this.title);
        dest.writeString(this.userName);
        dest.writeInt(this.hotContentTally);
        dest.writeInt(this.contentType);
        dest.writeInt(this.isShow);
        dest.writeInt(this.mListpattern);
        dest.writeLong(this.createTime);
        dest.writeLong(this.publishTime);
    }

    /**
     * super(in) consumes the base fields first, which leaves the read position at
     * contentChannelId.
     */
    protected Hot24Response(Parcel in) {
        super(in);
        this.contentChannelId = in.readString();
        this.contentChannelName = in.readString();
        this.coverImg = in.readString();
        this.id = in.readString();
        this.objectId = in.readString();
        this.objectName = in.readString();
        this.pubUrl = in.readString();
        this.styleCardId = in.readString();
        this.title = in.readString();
        this.userName = in.readString();
        this.hotContentTally = in.readInt();
        this.contentType = in.readInt();
        this.isShow = in.readInt();
        this.mListpattern = in.readInt();
        this.createTime = in.readLong();
        this.publishTime = in.readLong();
    }

    /**
     * Returns 0 because no field here is reported as holding a file descriptor.
     */
    @Override
    public int describeContents() {

        return 0;
    }

    /**
     * The platform calls this to recreate entries, including inside Hot24ListBean's typed list;
     * createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<Hot24Response> CREATOR = new Parcelable.Creator<Hot24Response>() {

        @Override
        public Hot24Response createFromParcel(Parcel source) {

            return new Hot24Response(source);
        }

        @Override
        public Hot24Response[] newArray(int size) {

            return new Hot24Response[size];
        }
    };
}
