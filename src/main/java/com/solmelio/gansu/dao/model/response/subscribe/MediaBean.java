/*
 * Models a single media item or media account returned with the BaseResponse fields, and lets it
 * cross an Android Parcel. Most of the class is plain accessors. addPraise adjusts the praise
 * counter with a floor at zero, and fromSameSite compares siteId with the app-wide site id from
 * AppThemeInstance. writeToParcel and the Parcel constructor share one long, fixed field order
 * with the parent's data first. Nested lists are rebuilt through their element classes' CREATOR
 * objects, including the nested GroupsBean.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.ReporterArrBean;
import com.solmelio.gansu.dao.model.response.user.MediaServiceBean;
import com.solmelio.gansu.dao.model.response.user.RwdUserBean;

import java.util.List;

/**
 * Any field that should survive parceling must be written in writeToParcel and read in the Parcel
 * constructor at the same position. A field missing from one side shifts every value read after
 * it.
 */
public class MediaBean extends BaseResponse {
    private String coverImg_s;
    private String coverImg;
    private int isComment;
    private int isShield;
    private int linkType;
    private int price;
    private String playUrl;
    private int openPraise;
    /**
     * Changed by addPraise, which floors it at zero, and by setPraiseCount, which stores any value
     * as given.
     */
    private int praiseCount;
    private int isPraise;
    private int visitCount;
    private int commentCount;
    private String title;
    private String longTitle;
    private String sourceName;
    private String author;
    private String publishTime;
    private String url;
    private String tally;
    private String carouselImg_s;
    /**
     * Read by fromSameSite, where a null value counts the same as an empty one.
     */
    private String siteId;
    private String recordUrl;
    private String playUrlFlv;
    private String moVideoPath;
    private String activityStartDate;
    private String activityEndDate;
    private String activityAddress;
    private String description;
    /**
     * Kept as an int here, unlike LiveRecordBean where duration is a string; its parcel slot uses
     * writeInt and readInt.
     */
    private int duration;
    private int listpattern;
    private String id;
    private int ischeck;
    private String mediaId;
    private int contentType;
    /**
     * Parceled as a typed list and rebuilt with RwdUserBean.CREATOR; it stays null when nothing
     * was set.
     */
    private List<RwdUserBean> rwdUserList;
    private int rewardCount;
    private int isVipAuthentication;
    private int isSubScribe;
    private int isCollect;
    private String mediaHeadImg;
    /**
     * One of four NewsItemBean lists: relatedContentList, relatedTopicList, relateTopic and
     * relateNews are separate fields, and each gets its own parcel slot.
     */
    private List<NewsItemBean> relatedContentList;
    private List<NewsItemBean> relatedTopicList;
    private int isReward;
    private String sourceType;
    private int shareCount;
    private int state;
    private int isPaid;
    private int castState;
    private String mediaName;
    private String createtime;
    private String visitUrl;
    private String name;
    private int mediaType;
    private String logo;
    private String rank;
    private String personnalSign;
    /**
     * Elements use the nested GroupsBean class, which carries only a code string.
     */
    private List<GroupsBean> groups;
    private int subscribeCount;
    /**
     * Rebuilt through MediaServiceBean.CREATOR when unparceled.
     */
    private List<MediaServiceBean> serviceList;
    private String backgroundPic;
    /**
     * Rebuilt through ReporterArrBean.CREATOR when unparceled.
     */
    private List<ReporterArrBean> reporterArr;
    private List<NewsItemBean> relateTopic;
    private List<NewsItemBean> relateNews;
    private String auditMind;
    private String numS;
    private String shorttitle;
    private int position;
    private String sharePic_s;
    private String creatorType;
    private int sort;
    /**
     * Stored in the parcel as a single byte, 1 for true and 0 for false.
     */
    private boolean newData;
    private String playUrlHls;
    private int containVideo;
    private String coverImg1_s;
    private String coverImg2_s;
    private String lastpublishTime;
    private String coverImg3_s;
    private String channelId;
    private String startTime;
    private String notice;

    /**
     * Leaves every field at its default: null for strings and lists, 0 for ints, and false for
     * newData. A fresh instance therefore returns true from fromSameSite, because siteId is null.
     */
    public MediaBean() {
    }

    /**
     * Changes praiseCount by one and returns the new count, never below 0.
     */
    public int addPraise(boolean isAdd) {
        // Example: praiseCount 3 with isAdd true gives 4. praiseCount 0 with isAdd false gives
        // max(0, -1) = 0. A value of -5 stored through setPraiseCount becomes max(0, -6) = 0 on
        // the next decrement.
        praiseCount = isAdd ? praiseCount + 1 : Math.max(0, praiseCount - 1);
        return praiseCount;
    }

    /**
     * True when the media account belongs to this app's own site; an empty siteId counts as ours.
     */
    public boolean fromSameSite() {
        // The empty check runs first and short-circuits, so a null or empty siteId never reaches
        // AppThemeInstance. Otherwise TextUtils.equals is true only for identical text: siteId
        // "12" against an app site id "12" gives true, and any siteId against a null app id gives
        // false.
        return TextUtils.isEmpty(siteId) || TextUtils.equals(siteId, AppThemeInstance.getInstance().getSiteId());
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public void setCoverImg_s(String coverImg_s) {
        this.coverImg_s = coverImg_s;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public int getIsShield() {
        return isShield;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public int getOpenPraise() {
        return openPraise;
    }

    public void setOpenPraise(int openPraise) {
        this.openPraise = openPraise;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    /**
     * Unlike addPraise this applies no floor, so a negative count is kept as given.
     */
    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLongTitle() {
        return longTitle;
    }

    public void setLongTitle(String longTitle) {
        this.longTitle = longTitle;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTally() {
        return tally;
    }

    public void setTally(String tally) {
        this.tally = tally;
    }

    public String getCarouselImg_s() {
        return carouselImg_s;
    }

    public void setCarouselImg_s(String carouselImg_s) {
        this.carouselImg_s = carouselImg_s;
    }

    public String getSiteId() {
        return siteId;
    }

    /**
     * A new value changes what fromSameSite returns on its next call.
     */
    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getRecordUrl() {
        return recordUrl;
    }

    public void setRecordUrl(String recordUrl) {
        this.recordUrl = recordUrl;
    }

    public String getPlayUrlFlv() {
        return playUrlFlv;
    }

    public void setPlayUrlFlv(String playUrlFlv) {
        this.playUrlFlv = playUrlFlv;
    }

    public String getMoVideoPath() {
        return moVideoPath;
    }

    public void setMoVideoPath(String moVideoPath) {
        this.moVideoPath = moVideoPath;
    }

    public String getActivityStartDate() {
        return activityStartDate;
    }

    public void setActivityStartDate(String activityStartDate) {
        this.activityStartDate = activityStartDate;
    }

    public String getActivityEndDate() {
        return activityEndDate;
    }

    public void setActivityEndDate(String activityEndDate) {
        this.activityEndDate = activityEndDate;
    }

    public String getActivityAddress() {
        return activityAddress;
    }

    public void setActivityAddress(String activityAddress) {
        this.activityAddress = activityAddress;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getListpattern() {
        return listpattern;
    }

    public void setListpattern(int listpattern) {
        this.listpattern = listpattern;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIscheck() {
        return ischeck;
    }

    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    /**
     * Returns the held list itself, so changes a caller makes to it show up in this object and in
     * the next writeToParcel.
     */
    public List<RwdUserBean> getRwdUserList() {
        return rwdUserList;
    }

    /**
     * Keeps the caller's list reference rather than a copy; null is accepted and is written to the
     * parcel as a null list.
     */
    public void setRwdUserList(List<RwdUserBean> rwdUserList) {
        this.rwdUserList = rwdUserList;
    }

    public int getRewardCount() {
        return rewardCount;
    }

    public void setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
    }

    public int getIsVipAuthentication() {
        return isVipAuthentication;
    }

    public void setIsVipAuthentication(int isVipAuthentication) {
        this.isVipAuthentication = isVipAuthentication;
    }

    public int getIsSubScribe() {
        return isSubScribe;
    }

    public void setIsSubScribe(int isSubScribe) {
        this.isSubScribe = isSubScribe;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getMediaHeadImg() {
        return mediaHeadImg;
    }

    public void setMediaHeadImg(String mediaHeadImg) {
        this.mediaHeadImg = mediaHeadImg;
    }

    /**
     * Returns the held list, not a copy; edits through it change this object.
     */
    public List<NewsItemBean> getRelatedContentList() {
        return relatedContentList;
    }

    public void setRelatedContentList(List<NewsItemBean> relatedContentList) {
        this.relatedContentList = relatedContentList;
    }

    public List<NewsItemBean> getRelatedTopicList() {
        return relatedTopicList;
    }

    public void setRelatedTopicList(List<NewsItemBean> relatedTopicList) {
        this.relatedTopicList = relatedTopicList;
    }

    public int getIsReward() {
        return isReward;
    }

    public void setIsReward(int isReward) {
        this.isReward = isReward;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIsPaid() {
        return isPaid;
    }

    public void setIsPaid(int isPaid) {
        this.isPaid = isPaid;
    }

    public int getCastState() {
        return castState;
    }

    public void setCastState(int castState) {
        this.castState = castState;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getVisitUrl() {
        return visitUrl;
    }

    public void setVisitUrl(String visitUrl) {
        this.visitUrl = visitUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getPersonnalSign() {
        return personnalSign;
    }

    public void setPersonnalSign(String personnalSign) {
        this.personnalSign = personnalSign;
    }

    /**
     * Same reference behaviour as the other list getters: edits to the returned list change this
     * object.
     */
    public List<GroupsBean> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupsBean> groups) {
        this.groups = groups;
    }

    public int getSubscribeCount() {
        return subscribeCount;
    }

    public void setSubscribeCount(int subscribeCount) {
        this.subscribeCount = subscribeCount;
    }

    /**
     * Returns the held list, not a copy; it is null until set or until a non-null list was
     * unparceled.
     */
    public List<MediaServiceBean> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<MediaServiceBean> serviceList) {
        this.serviceList = serviceList;
    }

    public String getBackgroundPic() {
        return backgroundPic;
    }

    public void setBackgroundPic(String backgroundPic) {
        this.backgroundPic = backgroundPic;
    }

    public List<ReporterArrBean> getReporterArr() {
        return reporterArr;
    }

    public void setReporterArr(List<ReporterArrBean> reporterArr) {
        this.reporterArr = reporterArr;
    }

    public List<NewsItemBean> getRelateTopic() {
        return relateTopic;
    }

    public void setRelateTopic(List<NewsItemBean> relateTopic) {
        this.relateTopic = relateTopic;
    }

    public List<NewsItemBean> getRelateNews() {
        return relateNews;
    }

    public void setRelateNews(List<NewsItemBean> relateNews) {
        this.relateNews = relateNews;
    }

    public String getAuditMind() {
        return auditMind;
    }

    public void setAuditMind(String auditMind) {
        this.auditMind = auditMind;
    }

    public String getNumS() {
        return numS;
    }

    public void setNumS(String numS) {
        this.numS = numS;
    }

    public String getShorttitle() {
        return shorttitle;
    }

    public void setShorttitle(String shorttitle) {
        this.shorttitle = shorttitle;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getSharePic_s() {
        return sharePic_s;
    }

    public void setSharePic_s(String sharePic_s) {
        this.sharePic_s = sharePic_s;
    }

    public String getCreatorType() {
        return creatorType;
    }

    public void setCreatorType(String creatorType) {
        this.creatorType = creatorType;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Uses the is prefix because newData is the only boolean field; flags such as isPraise or
     * isCollect are ints.
     */
    public boolean isNewData() {
        return newData;
    }

    public void setNewData(boolean newData) {
        this.newData = newData;
    }

    public String getPlayUrlHls() {
        return playUrlHls;
    }

    public void setPlayUrlHls(String playUrlHls) {
        this.playUrlHls = playUrlHls;
    }

    public int getContainVideo() {
        return containVideo;
    }

    public void setContainVideo(int containVideo) {
        this.containVideo = containVideo;
    }

    public String getCoverImg1_s() {
        return coverImg1_s;
    }

    public void setCoverImg1_s(String coverImg1_s) {
        this.coverImg1_s = coverImg1_s;
    }

    public String getCoverImg2_s() {
        return coverImg2_s;
    }

    public void setCoverImg2_s(String coverImg2_s) {
        this.coverImg2_s = coverImg2_s;
    }

    public String getLastpublishTime() {
        return lastpublishTime;
    }

    public void setLastpublishTime(String lastpublishTime) {
        this.lastpublishTime = lastpublishTime;
    }

    public String getCoverImg3_s() {
        return coverImg3_s;
    }

    public void setCoverImg3_s(String coverImg3_s) {
        this.coverImg3_s = coverImg3_s;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parceled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data must come first because the Parcel constructor calls super(in) before
        // reading any field here.
        super.writeToParcel(dest, flags);
        dest.writeString(this.coverImg_s);
        dest.writeString(this.coverImg);
        // From here, strings, ints and lists follow in an irregular order. Each write must match
        // the read call at the same position, since reading an int where a string was written
        // misreads everything after it.
        dest.writeInt(this.isComment);
        dest.writeInt(this.isShield);
        dest.writeInt(this.linkType);
        dest.writeInt(this.price);
        dest.writeString(this.playUrl);
        dest.writeInt(this.openPraise);
        // praiseCount goes into the parcel as stored, so a count changed by addPraise survives the
        // trip.
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.isPraise);
        dest.writeInt(this.visitCount);
        dest.writeInt(this.commentCount);
        dest.writeString(this.title);
        dest.writeString(this.longTitle);
        dest.writeString(this.sourceName);
        dest.writeString(this.author);
        dest.writeString(this.publishTime);
        dest.writeString(this.url);
        dest.writeString(this.tally);
        dest.writeString(this.carouselImg_s);
        // siteId is parceled, so fromSameSite gives the same answer on the rebuilt object as long
        // as the app's site id is unchanged.
        dest.writeString(this.siteId);
        dest.writeString(this.recordUrl);
        dest.writeString(this.playUrlFlv);
        dest.writeString(this.moVideoPath);
        dest.writeString(this.activityStartDate);
        dest.writeString(this.activityEndDate);
        dest.writeString(this.activityAddress);
        dest.writeString(this.description);
        dest.writeInt(this.duration);
        dest.writeInt(this.listpattern);
        dest.writeString(this.id);
        dest.writeInt(this.ischeck);
        dest.writeString(this.mediaId);
        dest.writeInt(this.contentType);
        // writeTypedList writes a count and then each element through its own writeToParcel. A
        // null list is written as a marker that reads back as null.
        dest.writeTypedList(this.rwdUserList);
        dest.writeInt(this.rewardCount);
        dest.writeInt(this.isVipAuthentication);
        dest.writeInt(this.isSubScribe);
        dest.writeInt(this.isCollect);
        dest.writeString(this.mediaHeadImg);
        dest.writeTypedList(this.relatedContentList);
        dest.writeTypedList(this.relatedTopicList);
        dest.writeInt(this.isReward);
        dest.writeString(this.sourceType);
        dest.writeInt(this.shareCount);
        dest.writeInt(this.state);
        dest.writeInt(this.isPaid);
        dest.writeInt(this.castState);
        dest.writeString(this.mediaName);
        dest.writeString(this.createtime);
        dest.writeString(this.visitUrl);
        dest.writeString(this.name);
        dest.writeInt(this.mediaType);
        dest.writeString(this.logo);
        dest.writeString(this.rank);
        dest.writeString(this.personnalSign);
        // GroupsBean elements are flattened by GroupsBean.writeToParcel, one code string each.
        dest.writeTypedList(this.groups);
        dest.writeInt(this.subscribeCount);
        dest.writeTypedList(this.serviceList);
        dest.writeString(this.backgroundPic);
        dest.writeTypedList(this.reporterArr);
        dest.writeTypedList(this.relateTopic);
        dest.writeTypedList(this.relateNews);
        dest.writeString(this.auditMind);
        dest.writeString(this.numS);
        dest.writeString(this.shorttitle);
        dest.writeInt(this.position);
        dest.writeString(this.sharePic_s);
        dest.writeString(this.creatorType);
        dest.writeInt(this.sort);
        // A boolean travels as one byte, 1 or 0; the constructor turns any nonzero byte back into
        // true.
        dest.writeByte(this.newData ? (byte) 1 : (byte) 0);
        dest.writeString(this.playUrlHls);
        dest.writeInt(this.containVideo);
        dest.writeString(this.coverImg1_s);
        dest.writeString(this.coverImg2_s);
        dest.writeString(this.lastpublishTime);
        dest.writeString(this.coverImg3_s);
        dest.writeString(this.channelId);
        dest.writeString(this.startTime);
        // notice is the last value. New fields belong after it here and after the matching read in
        // the constructor, so earlier positions stay put.
        dest.writeString(this.notice);
    }

    protected MediaBean(Parcel in) {
        // Reads the parent's part first, mirroring the super.writeToParcel call that starts
        // writeToParcel.
        super(in);
        this.coverImg_s = in.readString();
        this.coverImg = in.readString();
        this.isComment = in.readInt();
        this.isShield = in.readInt();
        this.linkType = in.readInt();
        this.price = in.readInt();
        this.playUrl = in.readString();
        this.openPraise = in.readInt();
        // Comes back exactly as written, including a negative value stored through setPraiseCount.
        this.praiseCount = in.readInt();
        this.isPraise = in.readInt();
        this.visitCount = in.readInt();
        this.commentCount = in.readInt();
        this.title = in.readString();
        this.longTitle = in.readString();
        this.sourceName = in.readString();
        this.author = in.readString();
        this.publishTime = in.readString();
        this.url = in.readString();
        this.tally = in.readString();
        this.carouselImg_s = in.readString();
        this.siteId = in.readString();
        this.recordUrl = in.readString();
        this.playUrlFlv = in.readString();
        this.moVideoPath = in.readString();
        this.activityStartDate = in.readString();
        this.activityEndDate = in.readString();
        this.activityAddress = in.readString();
        this.description = in.readString();
        this.duration = in.readInt();
        this.listpattern = in.readInt();
        this.id = in.readString();
        this.ischeck = in.readInt();
        this.mediaId = in.readString();
        this.contentType = in.readInt();
        // createTypedArrayList returns null when a null list was written and an ArrayList
        // otherwise, so each List field holds an ArrayList or null after unparceling.
        this.rwdUserList = in.createTypedArrayList(RwdUserBean.CREATOR);
        this.rewardCount = in.readInt();
        this.isVipAuthentication = in.readInt();
        this.isSubScribe = in.readInt();
        this.isCollect = in.readInt();
        this.mediaHeadImg = in.readString();
        // The four NewsItemBean lists are read in their written order: relatedContentList and
        // relatedTopicList here, relateTopic and relateNews further down.
        this.relatedContentList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.relatedTopicList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.isReward = in.readInt();
        this.sourceType = in.readString();
        this.shareCount = in.readInt();
        this.state = in.readInt();
        this.isPaid = in.readInt();
        this.castState = in.readInt();
        this.mediaName = in.readString();
        this.createtime = in.readString();
        this.visitUrl = in.readString();
        this.name = in.readString();
        this.mediaType = in.readInt();
        this.logo = in.readString();
        this.rank = in.readString();
        this.personnalSign = in.readString();
        // Uses the nested GroupsBean.CREATOR, defined at the end of this class.
        this.groups = in.createTypedArrayList(GroupsBean.CREATOR);
        this.subscribeCount = in.readInt();
        // The CREATOR used for each list must match the element type written by writeTypedList for
        // that same field, here MediaServiceBean and below ReporterArrBean.
        this.serviceList = in.createTypedArrayList(MediaServiceBean.CREATOR);
        this.backgroundPic = in.readString();
        this.reporterArr = in.createTypedArrayList(ReporterArrBean.CREATOR);
        this.relateTopic = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.relateNews = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.auditMind = in.readString();
        this.numS = in.readString();
        this.shorttitle = in.readString();
        this.position = in.readInt();
        this.sharePic_s = in.readString();
        this.creatorType = in.readString();
        this.sort = in.readInt();
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        this.newData = in.readByte() != 0;
        this.playUrlHls = in.readString();
        this.containVideo = in.readInt();
        this.coverImg1_s = in.readString();
        this.coverImg2_s = in.readString();
        this.lastpublishTime = in.readString();
        this.coverImg3_s = in.readString();
        this.channelId = in.readString();
        this.startTime = in.readString();
        // Last read, matching the final write of notice in writeToParcel.
        this.notice = in.readString();
    }

    /**
     * readParcelable looks up this public static field by name, and createTypedArrayList receives
     * it directly. Both build instances through the protected Parcel constructor.
     */
    public static final Creator<MediaBean> CREATOR = new Creator<MediaBean>() {
        @Override
        public MediaBean createFromParcel(Parcel source) {
            return new MediaBean(source);
        }

        @Override
        public MediaBean[] newArray(int size) {
            // Gives Android a typed array of the requested size whose slots start as null.
            return new MediaBean[size];
        }
    };

    /**
     * Holds a single code string for each entry of MediaBean's groups list. It parcels on its own,
     * with no parent data before it.
     */
    public static class GroupsBean implements Parcelable {
        private String code;

        public GroupsBean() {
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The only value written, so the constructor reads exactly one string back.
            dest.writeString(this.code);
        }

        protected GroupsBean(Parcel in) {
            // Must stay in step with writeToParcel above: one string, nothing before or after it.
            this.code = in.readString();
        }

        /**
         * MediaBean's Parcel constructor passes this to createTypedArrayList to rebuild the groups
         * list.
         */
        public static final Creator<GroupsBean> CREATOR = new Creator<GroupsBean>() {
            @Override
            public GroupsBean createFromParcel(Parcel source) {
                return new GroupsBean(source);
            }

            @Override
            public GroupsBean[] newArray(int size) {
                return new GroupsBean[size];
            }
        };
    }
}
