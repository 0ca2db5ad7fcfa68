/*
 * Holds one live or news item as a flat set of fields and sends it between Android components as a
 * Parcelable. Plain getters and setters store and return values as they are. A few getters pick a
 * cover image or a title from several fields, using state, mListpattern and emptiness checks.
 * writeToParcel writes the superclass part and then every field of this class in declaration
 * order. The Parcel constructor reads them back in that same order, so all three lists (fields,
 * writes, reads) must stay in step when a field is added, removed or moved.
 */
package com.solmelio.gansu.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * Extends BaseResponse, which supplies the _success flag set by the boolean constructor and its
 * own Parcel section, written before and read before this class's fields.
 */
public class NewsLiveBean extends BaseResponse {

    /**
     * Declaration order of these fields is also the wire order used by writeToParcel,
     * readFromParcel and the Parcel constructor; a new field must go at the same position in all
     * of them, or every later field is read from the wrong slot.
     */
    private String addressType;
    private String begintime;
    private int commentCount;
    /**
     * Primary cover; getCover returns it when non-empty, otherwise it falls back to mCoverImg1 and
     * then mCoverImg.
     */
    private String cover;
    private String coverSource;
    /**
     * Small cover that getVideoCover prefers over every other image, but only while state is 1 and
     * this value is non-empty.
     */
    private String cover_s;
    private String createtime;
    private String description;
    private String endtime;
    private String h5LiveAddress;
    private String id;
    private int isCheck;
    private int isCollect;
    private int isComment;
    private int isShield;
    private int openPraise;
    private String keyword;
    private String liveAddress;
    /**
     * Image slots come in pairs of a full value and an _s variant; getPosterCoverImg reads only
     * the full values, while getVideoCover prefers the _s value and falls back to the full one
     * when it is empty.
     */
    private String mCoverImg;
    private String mCoverImg1;
    private String mCoverImg1_s;
    private String mCoverImg2;
    private String mCoverImg2_s;
    private String mCoverImg3;
    private String mCoverImg3_s;
    private String mCoverImg4;
    private String mCoverImg4_s;
    private String mCoverImg_s;
    /**
     * Selects which image slot getPosterCoverImg and getVideoCover read; an int field defaults to
     * 0, which getPosterCoverImg maps to null.
     */
    private int mListpattern;
    private String mSharePic;
    private String mSharePic_s;
    private String noticeAddress;
    private String playbackAddress;
    private int reportSort;
    private String reporterName;
    private String shortTitle;
    private int signState;
    private String siteId;
    private int sort;
    /**
     * Compared with 1 in getVideoCover to decide whether cover_s is considered; no other method in
     * this class reads it.
     */
    private int state;
    private String timeStr;
    /**
     * Raw title, returned unchanged by getAllTitle and getLongTitle; getTitle returns it only when
     * shortTitle is empty.
     */
    private String title;
    private int type;
    private String url;
    private String userId;
    private String userName;
    private String publishTime;
    private String mCarouselImg_s;//轮播图 小图
    private int isPraise;//是否赞过
    /**
     * Stored exactly as set, negatives included; only getPraiseCount clamps it, and the parcel
     * carries the raw value.
     */
    private int praiseCount;//点赞数
    private int isAppointment;//是否预约
    private int culturalactivitySubscribe;//活动预约总数
    private String activityStartDate;//活动开始时间
    private String sourceName;
    private int reportType;
    /**
     * These JSON fields are kept as raw strings and never parsed here; callers decode them
     * themselves, and a null value passes through the parcel as null.
     */
    private String liveReportJson;
    private String noLiveAscReportJson;
    private String noLiveDescReportJson;
    private String liveCommentJson;
    private String detailJsonPath;
    private String liveActivityJson;
    private int visitCount;
    private int isPlayAudioBackground;
    private int isCc;
    private int isPc;
    private String tally;
    private String watermark;
    private String widgetCfg;
    private String liveChoseJson;

    /**
     * Leaves every String null and every int 0, so getPosterCoverImg returns null and
     * getPraiseCount returns 0 until setters run.
     */
    public NewsLiveBean() {
    }

    public String getWatermark() {
        return watermark;
    }

    public void setWatermark(String watermark) {
        this.watermark = watermark;
    }

    public String getWidgetCfg() {
        return widgetCfg;
    }

    public void setWidgetCfg(String widgetCfg) {
        this.widgetCfg = widgetCfg;
    }

    public String getActivityStartDate() {
        return activityStartDate;
    }

    public void setActivityStartDate(String activityStartDate) {
        this.activityStartDate = activityStartDate;
    }
    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    /**
     * Returns the raw title with no shortTitle substitution, unlike getTitle.
     */
    public String getAllTitle() {
        return title;
    }

    public String getBegintime() {
        return begintime;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getCover() {
       // Fallback chain, with TextUtils.isEmpty treating both null and "" as empty: a non-empty
       // cover wins; otherwise a non-empty mCoverImg1; otherwise mCoverImg as it is, which may
       // itself be null or "". Example: cover "", mCoverImg1 null, mCoverImg "a.jpg" gives
       // "a.jpg".
       return TextUtils.isEmpty(cover) ? (TextUtils.isEmpty(mCoverImg1)?mCoverImg:mCoverImg1):cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCoverSource() {
        return coverSource;
    }

    public void setCoverSource(String coverSource) {
        this.coverSource = coverSource;
    }

    public String getCover_s() {
        return cover_s;
    }

    public void setCover_s(String cover_s) {
        this.cover_s = cover_s;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getCulturalactivitySubscribe() {
        return culturalactivitySubscribe;
    }

    public void setCulturalactivitySubscribe(int culturalactivitySubscribe) {
        this.culturalactivitySubscribe = culturalactivitySubscribe;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public void setDetailJsonPath(String detailJsonPath) {
        this.detailJsonPath = detailJsonPath;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getH5LiveAddress() {
        return h5LiveAddress;
    }

    public void setH5LiveAddress(String h5LiveAddress) {
        this.h5LiveAddress = h5LiveAddress;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsAppointment() {
        return isAppointment;
    }

    public void setIsAppointment(int isAppointment) {
        this.isAppointment = isAppointment;
    }

    public int getIsCc() {
        return isCc;
    }

    public void setIsCc(int isCc) {
        this.isCc = isCc;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public int getIsPc() {
        return isPc;
    }

    public void setIsPc(int isPc) {
        this.isPc = isPc;
    }

    public int getIsPlayAudioBackground() {
        return isPlayAudioBackground;
    }

    public void setIsPlayAudioBackground(int isPlayAudioBackground) {
        this.isPlayAudioBackground = isPlayAudioBackground;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getIsShield() {
        return isShield;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getLiveActivityJson() {
        return liveActivityJson;
    }

    public void setLiveActivityJson(String liveActivityJson) {
        this.liveActivityJson = liveActivityJson;
    }

    public String getLiveAddress() {
        return liveAddress;
    }

    public void setLiveAddress(String liveAddress) {
        this.liveAddress = liveAddress;
    }
    public String getLiveChoseJson() {
        return liveChoseJson;
    }

    public void setLiveChoseJson(String liveChoseJson) {
        this.liveChoseJson = liveChoseJson;
    }
    public String getLiveCommentJson() {
        return liveCommentJson;
    }

    public void setLiveCommentJson(String liveCommentJson) {
        this.liveCommentJson = liveCommentJson;
    }

    public String getLiveReportJson() {
        return liveReportJson;
    }

    public void setLiveReportJson(String liveReportJson) {
        this.liveReportJson = liveReportJson;
    }

    /**
     * Same value as getAllTitle: the raw title, ignoring shortTitle.
     */
    public String getLongTitle() {
        return title;
    }

    public String getMCoverImg() {
        return mCoverImg;
    }

    public void setMCoverImg(String mCoverImg) {
        this.mCoverImg = mCoverImg;
    }

    public String getMCoverImg1() {
        return mCoverImg1;
    }

    public void setMCoverImg1(String mCoverImg1) {
        this.mCoverImg1 = mCoverImg1;
    }

    public String getMCoverImg1_s() {
        return mCoverImg1_s;
    }

    public void setMCoverImg1_s(String mCoverImg1_s) {
        this.mCoverImg1_s = mCoverImg1_s;
    }

    public String getMCoverImg2() {
        return mCoverImg2;
    }

    public void setMCoverImg2(String mCoverImg2) {
        this.mCoverImg2 = mCoverImg2;
    }

    public String getMCoverImg2_s() {
        return mCoverImg2_s;
    }

    public void setMCoverImg2_s(String mCoverImg2_s) {
        this.mCoverImg2_s = mCoverImg2_s;
    }

    public String getMCoverImg3() {
        return mCoverImg3;
    }

    public void setMCoverImg3(String mCoverImg3) {
        this.mCoverImg3 = mCoverImg3;
    }

    public String getMCoverImg3_s() {
        return mCoverImg3_s;
    }

    public void setMCoverImg3_s(String mCoverImg3_s) {
        this.mCoverImg3_s = mCoverImg3_s;
    }

    public String getMCoverImg4() {
        return mCoverImg4;
    }

    public void setMCoverImg4(String mCoverImg4) {
        this.mCoverImg4 = mCoverImg4;
    }

    public String getMCoverImg4_s() {
        return mCoverImg4_s;
    }

    public void setMCoverImg4_s(String mCoverImg4_s) {
        this.mCoverImg4_s = mCoverImg4_s;
    }

    public String getMCoverImg_s() {
        return mCoverImg_s;
    }

    public void setMCoverImg_s(String mCoverImg_s) {
        this.mCoverImg_s = mCoverImg_s;
    }

    public int getMListpattern() {
        return mListpattern;
    }

    public void setMListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }

    public String getMSharePic() {
        return mSharePic;
    }

    public void setMSharePic(String mSharePic) {
        this.mSharePic = mSharePic;
    }

    public String getMSharePic_s() {
        return mSharePic_s;
    }

    public void setMSharePic_s(String mSharePic_s) {
        this.mSharePic_s = mSharePic_s;
    }

    public String getNoLiveAscReportJson() {
        return noLiveAscReportJson;
    }

    public void setNoLiveAscReportJson(String noLiveAscReportJson) {
        this.noLiveAscReportJson = noLiveAscReportJson;
    }

    public String getNoLiveDescReportJson() {
        return noLiveDescReportJson;
    }

    public void setNoLiveDescReportJson(String noLiveDescReportJson) {
        this.noLiveDescReportJson = noLiveDescReportJson;
    }

    public String getNoticeAddress() {
        return noticeAddress;
    }

    public void setNoticeAddress(String noticeAddress) {
        this.noticeAddress = noticeAddress;
    }

    public int getOpenPraise() {
        return openPraise;
    }

    public void setOpenPraise(int openPraise) {
        this.openPraise = openPraise;
    }

    public String getPlaybackAddress() {
        return playbackAddress;
    }

    public void setPlaybackAddress(String playbackAddress) {
        this.playbackAddress = playbackAddress;
    }

    public String getPosterCoverImg() {
        // Maps the list pattern to one full-size slot without checking whether it is empty: 1, 2,
        // 7 and 10 read mCoverImg; 3, 5 and 6 read mCoverImg1; any other value, including the
        // default 0 and 4, 8 or 9, returns null.
        switch (mListpattern) {
            case 1:
            case 2:
                return mCoverImg;
            case 3:
                return mCoverImg1;
            case 5:
            case 6:
                return mCoverImg1;
            case 7:
            case 10:
                return mCoverImg;
            // Callers must handle null here, both for unlisted patterns and for a listed pattern
            // whose slot was never set.
            default:
                return null;
        }
    }

    public int getPraiseCount() {
        // Clamps only on read, so the stored value is never changed: a stored -3 is reported as 0
        // and 12 as 12.
        return Math.max(praiseCount, 0);
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public int getReportSort() {
        return reportSort;
    }

    public void setReportSort(int reportSort) {
        this.reportSort = reportSort;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public String getReporterName() {
        return reporterName;
    }

    public void setReporterName(String reporterName) {
        this.reporterName = reporterName;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public void setShortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
    }

    public int getSignState() {
        return signState;
    }

    public void setSignState(int signState) {
        this.signState = signState;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTally() {
        return tally;
    }

    public void setTally(String tally) {
        this.tally = tally;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getTitle() {
        // Prefers shortTitle whenever it is non-empty, so setTitle("Long") followed by getTitle()
        // returns shortTitle if one is set; use getAllTitle or getLongTitle to get the raw title.
        return TextUtils.isEmpty(shortTitle) ? title : shortTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getVideoCover() {
        // First branch needs both conditions: with state 1 but an empty cover_s, control falls
        // through to the pattern-based choice below rather than returning empty.
        if (state == 1 && !TextUtils.isEmpty(cover_s)) {
            return cover_s;
        } else {
            // Patterns 5 and 6 use the 1-numbered slot pair and every other pattern uses the
            // unnumbered pair; within each pair the _s value wins when non-empty. Example: state
            // 0, pattern 5, mCoverImg1_s "" and mCoverImg1 "b.jpg" gives "b.jpg".
            switch (mListpattern) {
                case 5:
                case 6:
                    return TextUtils.isEmpty(mCoverImg1_s) ? mCoverImg1 : mCoverImg1_s;
                default:
                    // The full value is returned even when it is null or empty, so this method can
                    // return null.
                    return TextUtils.isEmpty(mCoverImg_s) ? mCoverImg : mCoverImg_s;

            }
        }
    }


    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public String getmCarouselImg_s() {
        return mCarouselImg_s;
    }

    public void setmCarouselImg_s(String mCarouselImg_s) {
        this.mCarouselImg_s = mCarouselImg_s;
    }

    /**
     * Sets only the inherited _success flag; every other field keeps its default of null or 0.
     */
    public NewsLiveBean(boolean success) {
        this._success = success;
    }

    /**
     * Returns 0 because only strings and ints are written, with no file descriptors in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first; the Parcel constructor calls super(in) before reading, which
        // mirrors this order.
        super.writeToParcel(dest, flags);
        // Strings go through writeString, which accepts null, and readString gives null back, so
        // unset fields survive the round trip as null rather than "".
        dest.writeString(this.addressType);
        dest.writeString(this.begintime);
        dest.writeInt(this.commentCount);
        dest.writeString(this.cover);
        dest.writeString(this.coverSource);
        dest.writeString(this.cover_s);
        dest.writeString(this.createtime);
        dest.writeString(this.description);
        dest.writeString(this.endtime);
        dest.writeString(this.h5LiveAddress);
        dest.writeString(this.id);
        dest.writeInt(this.isCheck);
        dest.writeInt(this.isCollect);
        dest.writeInt(this.isComment);
        dest.writeInt(this.isShield);
        dest.writeInt(this.openPraise);
        dest.writeString(this.keyword);
        dest.writeString(this.liveAddress);
        dest.writeString(this.mCoverImg);
        dest.writeString(this.mCoverImg1);
        dest.writeString(this.mCoverImg1_s);
        dest.writeString(this.mCoverImg2);
        dest.writeString(this.mCoverImg2_s);
        dest.writeString(this.mCoverImg3);
        dest.writeString(this.mCoverImg3_s);
        dest.writeString(this.mCoverImg4);
        dest.writeString(this.mCoverImg4_s);
        dest.writeString(this.mCoverImg_s);
        // Flag-like and count fields are written as raw ints with no conversion, so any value,
        // negative or out of range, is copied through exactly.
        dest.writeInt(this.mListpattern);
        dest.writeString(this.mSharePic);
        dest.writeString(this.mSharePic_s);
        dest.writeString(this.noticeAddress);
        dest.writeString(this.playbackAddress);
        dest.writeInt(this.reportSort);
        dest.writeString(this.reporterName);
        dest.writeString(this.shortTitle);
        dest.writeInt(this.signState);
        dest.writeString(this.siteId);
        dest.writeInt(this.sort);
        dest.writeInt(this.state);
        dest.writeString(this.timeStr);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeString(this.url);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.publishTime);
        dest.writeString(this.mCarouselImg_s);
        dest.writeInt(this.isPraise);
        // Raw praiseCount is written here, not the clamped getter value, so a negative count stays
        // negative after unparceling.
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.isAppointment);
        dest.writeInt(this.culturalactivitySubscribe);
        dest.writeString(this.activityStartDate);
        dest.writeString(this.sourceName);
        dest.writeInt(this.reportType);
        dest.writeString(this.liveReportJson);
        dest.writeString(this.noLiveAscReportJson);
        dest.writeString(this.noLiveDescReportJson);
        dest.writeString(this.liveCommentJson);
        dest.writeString(this.detailJsonPath);
        dest.writeString(this.liveActivityJson);
        dest.writeInt(this.visitCount);
        dest.writeInt(this.isPlayAudioBackground);
        dest.writeInt(this.isCc);
        dest.writeInt(this.isPc);
        dest.writeString(this.tally);
        dest.writeString(this.watermark);
        dest.writeString(this.widgetCfg);
        // Last field written; the Parcel constructor and readFromParcel must both end on
        // liveChoseJson to consume exactly what was written here.
        dest.writeString(this.liveChoseJson);
    }

    /**
     * Reads only this class's fields, starting at addressType, and makes no superclass read, so
     * the parcel's read position must already sit at this class's first field when it is called.
     */
    public void readFromParcel(Parcel source) {
        // Each line must match the type and position of the matching writeToParcel line; swapping
        // a readInt and a readString shifts every later value.
        this.addressType = source.readString();
        this.begintime = source.readString();
        this.commentCount = source.readInt();
        this.cover = source.readString();
        this.coverSource = source.readString();
        this.cover_s = source.readString();
        this.createtime = source.readString();
        this.description = source.readString();
        this.endtime = source.readString();
        this.h5LiveAddress = source.readString();
        this.id = source.readString();
        this.isCheck = source.readInt();
        this.isCollect = source.readInt();
        this.isComment = source.readInt();
        this.isShield = source.readInt();
        this.openPraise = source.readInt();
        this.keyword = source.readString();
        this.liveAddress = source.readString();
        this.mCoverImg = source.readString();
        this.mCoverImg1 = source.readString();
        this.mCoverImg1_s = source.readString();
        this.mCoverImg2 = source.readString();
        this.mCoverImg2_s = source.readString();
        this.mCoverImg3 = source.readString();
        this.mCoverImg3_s = source.readString();
        this.mCoverImg4 = source.readString();
        this.mCoverImg4_s = source.readString();
        this.mCoverImg_s = source.readString();
        this.mListpattern = source.readInt();
        this.mSharePic = source.readString();
        this.mSharePic_s = source.readString();
        this.noticeAddress = source.readString();
        this.playbackAddress = source.readString();
        this.reportSort = source.readInt();
        this.reporterName = source.readString();
        this.shortTitle = source.readString();
        this.signState = source.readInt();
        this.siteId = source.readString();
        this.sort = source.readInt();
        this.state = source.readInt();
        this.timeStr = source.readString();
        this.title = source.readString();
        this.type = source.readInt();
        this.url = source.readString();
        this.userId = source.readString();
        this.userName = source.readString();
        this.publishTime = source.readString();
        this.mCarouselImg_s = source.readString();
        this.isPraise = source.readInt();
        this.praiseCount = source.readInt();
        this.isAppointment = source.readInt();
        this.culturalactivitySubscribe = source.readInt();
        this.activityStartDate = source.readString();
        this.sourceName = source.readString();
        this.reportType = source.readInt();
        this.liveReportJson = source.readString();
        this.noLiveAscReportJson = source.readString();
        this.noLiveDescReportJson = source.readString();
        this.liveCommentJson = source.readString();
        this.detailJsonPath = source.readString();
        this.liveActivityJson = source.readString();
        this.visitCount = source.readInt();
        this.isPlayAudioBackground = source.readInt();
        this.isCc = source.readInt();
        this.isPc = source.readInt();
        this.tally = source.readString();
        this.watermark = source.readString();
        this.widgetCfg = source.readString();
        this.liveChoseJson = source.readString();
    }

    /**
     * Used by CREATOR; super(in) consumes the superclass section first, leaving the read position
     * at addressType.
     */
    protected NewsLiveBean(Parcel in) {
        super(in);
        // Same sequence as readFromParcel, kept separately because this path must also run the
        // superclass read.
        this.addressType = in.readString();
        this.begintime = in.readString();
        this.commentCount = in.readInt();
        this.cover = in.readString();
        this.coverSource = in.readString();
        this.cover_s = in.readString();
        this.createtime = in.readString();
        this.description = in.readString();
        this.endtime = in.readString();
        this.h5LiveAddress = in.readString();
        this.id = in.readString();
        this.isCheck = in.readInt();
        this.isCollect = in.readInt();
        this.isComment = in.readInt();
        this.isShield = in.readInt();
        this.openPraise = in.readInt();
        this.keyword = in.readString();
        this.liveAddress = in.readString();
        this.mCoverImg = in.readString();
        this.mCoverImg1 = in.readString();
        this.mCoverImg1_s = in.readString();
        this.mCoverImg2 = in.readString();
        this.mCoverImg2_s = in.readString();
        this.mCoverImg3 = in.readString();
        this.mCoverImg3_s = in.readString();
        this.mCoverImg4 = in.readString();
        this.mCoverImg4_s = in.readString();
        this.mCoverImg_s = in.readString();
        this.mListpattern = in.readInt();
        this.mSharePic = in.readString();
        this.mSharePic_s = in.readString();
        this.noticeAddress = in.readString();
        this.playbackAddress = in.readString();
        this.reportSort = in.readInt();
        this.reporterName = in.readString();
        this.shortTitle = in.readString();
        this.signState = in.readInt();
        this.siteId = in.readString();
        this.sort = in.readInt();
        this.state = in.readInt();
        this.timeStr = in.readString();
        this.title = in.readString();
        this.type = in.readInt();
        this.url = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.publishTime = in.readString();
        this.mCarouselImg_s = in.readString();
        this.isPraise = in.readInt();
        this.praiseCount = in.readInt();
        this.isAppointment = in.readInt();
        this.culturalactivitySubscribe = in.readInt();
        this.activityStartDate = in.readString();
        this.sourceName = in.readString();
        this.reportType = in.readInt();
        this.liveReportJson = in.readString();
        this.noLiveAscReportJson = in.readString();
        this.noLiveDescReportJson = in.readString();
        this.liveCommentJson = in.readString();
        this.detailJsonPath = in.readString();
        this.liveActivityJson = in.readString();
        this.visitCount = in.readInt();
        this.isPlayAudioBackground = in.readInt();
        this.isCc = in.readInt();
        this.isPc = in.readInt();
        this.tally = in.readString();
        this.watermark = in.readString();
        this.widgetCfg = in.readString();
        this.liveChoseJson = in.readString();
    }

    /**
     * Required static Parcelable hook: createFromParcel delegates to the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<NewsLiveBean> CREATOR = new Parcelable.Creator<NewsLiveBean>() {
        @Override
        public NewsLiveBean createFromParcel(Parcel source) {
            return new NewsLiveBean(source);
        }

        @Override
        public NewsLiveBean[] newArray(int size) {
            return new NewsLiveBean[size];
        }
    };
}
