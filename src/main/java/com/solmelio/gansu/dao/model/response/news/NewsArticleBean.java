/*
 * Holds one news item from the server in a single flat bean covering article text, images, video,
 * activity, praise and vote data, and extends BaseResponse so Android components can pass it as a
 * Parcelable. Most members are plain accessors. A few derive display values: the short title over
 * the long one, the stream URL over the file path, a poster image chosen by list pattern, vote
 * totals, tips and a joined reporter list. Several getter and setter pairs reach the same field
 * under two names. Parceling writes the parent's state first and then these fields in a fixed
 * order, which the Parcel constructor must read back in the same order.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.util.DateUtils2;

import java.util.List;

/**
 * @desc 新闻内容
 */

public class NewsArticleBean extends BaseResponse {
    private int containVideo;
    /**
     * Deadline string that isValidDate compares using the pattern yyyy-MM-dd HH:mm:ss, so the vote
     * tip and the ended check both depend on the text stored here.
     */
    private String endtime;
    private int carousel;
    private int commentCount;
    private int isCollect;
    /**
     * Only the value 1 counts as praised: isPraiseStatus and getPraiseCount test for 1 and treat
     * every other value, including 0, as not praised.
     */
    private int isPraise;
    /**
     * Raw count as received. getPraiseCount may raise it for display, and addPraise changes it in
     * place by one.
     */
    private int praiseCount;
    private int sort;
    /**
     * 文化场馆的订阅状态 0=未订阅 1=已订阅
     */
    private int culturalactivitySubscribe;
    /**
     * Survives parceling through writeStringList and createStringArrayList, so a null list stays
     * null after the round trip.
     */
    private List<String> picList;
    private double payAmount;
    private int isReward;
    private int duration;
    private String activityStartDate;
    private String activityEndDate;
    private String activityAddress;
    private int openPraise;
    private int isPaid;

    private String leaders;

    private int shareCount;
    private String author;
    private String channelId;
    private String channelName;
    private int contentType;
    private String createType;
    private String createtime;
    private String description;
    private String id;
    /**
     * 初始化浏览量+用户自身浏览量
     */
    private int initvisitCount;
    /**
     * 是否评论	否	int	 0-不允许评论;1-允许评论"
     */
    private int isComment;
    private int isPush;
    /**
     * 是否屏蔽用户发布评论
     * 0-不屏蔽;1-直接屏蔽"
     */
    private int isShield;
    private int ischeck;
    private String keyword;
    private String lastpublishTime;
    private int linkType;
    private String longCode;
    /**
     * Reached by two accessor pairs, getMCarouselChannel/setMCarouselChannel and
     * getCarouselChannel/setCarouselChannel, which read and write this one field.
     */
    private int mCarouselChannel;
    private String mCarouselImg;
    private String mCarouselImg_s;
    private String mCoverImg_s;
    /**
     * Reached by both getMCoverImg/setMCoverImg and getCoverImg/setCoverImg, so a write through
     * either name is seen by both getters.
     */
    private String mCoverImg;
    private String mCoverImg1;
    private String mCoverImg1_s;
    private String mCoverImg2;
    private String mCoverImg2_s;
    private String mCoverImg3;
    private String mCoverImg3_s;
    /**
     * Chooses which small cover getPosterCoverImg returns. It is exposed under two accessor pairs,
     * getListpattern and getMListpattern, which share this field.
     */
    private int mListpattern;
    private String mSharePic;
    private String mSharePic_s;
    private String mTopicLogo;
    private String mTxt;
    /**
     * Fallback source for getPlayUrl when m3u8Url is empty. Its getter turns null into an empty
     * string.
     */
    private String moVideoPath;
    //视频流
    private String m3u8Url;


    private String offlineTime;
    private String otherUrl;
    private int pics;
    private String publishTime;
    private String pushMsg;
    /**
     * 关联新闻URL
     */
    private String relNewsUrl;
    /**
     * Preferred over title by getTitle whenever it is non-empty.
     */
    private String shorttitle;
    private String siteId;
    private String sourceName;
    private String sourceUrl;
    private int state;
    /**
     * 得票数
     */
    private String tally;
    private String title;
    private String topicBackground;
    private String txt;
    private String url;
    private String userId;
    private String userName;
    /**
     * 投票剩余时间
     */
    private String remainTimes;
    /**
     * Joined into one display string by getReporterNames; null entries in the list are skipped
     * there.
     */
    private List<ReporterArrBean> reporterArr;
    private VoteConfig configMsg;
    /**
     * 1单选 2多选
     */
    private int selecttype;
    /**
     * Vote options whose getAmountShow values getProgressMax adds up. That method loops over this
     * list without a null check, so it must be set before the method is called.
     */
    private List<VoteItemBean> itemNames;
    private int type;
    /**
     * 是否正在加载数据
     */
    private boolean isLoadingData;
    /**
     * 多选情况下最多多少选项
     */
    private int maxcheckd;
    /**
     * 多选情况下最少选几个选项
     */
    private int minchecked;
    /**
     * Returned as is when non-empty; otherwise getEnvTag supplies the fixed label "投票".
     */
    private String envTag;
    private String deadline;
    private int isCheckItemResult;
    /**
     * Only the value 1 makes isShowShare return true.
     */
    private int isShare;//是否显示分享按钮

    /**
     * Leaves every field at its Java default: 0 for numbers, false for the flag and null for
     * strings and lists.
     */
    public NewsArticleBean() {
    }

    /**
     * 标题，短标题不为空时优先返回短标题
     *
     * @return
     */
    public String getTitle() {
        // For example, with shorttitle "Flood relief" and title "Provincial flood relief effort
        // expands", this returns "Flood relief". With shorttitle null or "" it returns title,
        // which may itself be null.
        return TextUtils.isEmpty(shorttitle) ? title : shorttitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSelecttype() {
        return selecttype;
    }

    public void setSelecttype(int selecttype) {
        this.selecttype = selecttype;
    }

    public List<VoteItemBean> getItemNames() {
        return itemNames;
    }

    public void setItemNames(List<VoteItemBean> itemNames) {
        this.itemNames = itemNames;
    }

    public String getRemainTimes() {
        return remainTimes;
    }

    public void setRemainTimes(String remainTimes) {
        this.remainTimes = remainTimes;
    }

    public List<ReporterArrBean> getReporterArr() {
        return reporterArr;
    }

    public void setReporterArr(List<ReporterArrBean> reporterArr) {
        this.reporterArr = reporterArr;
    }

    public VoteConfig getConfigMsg() {
        return configMsg;
    }

    public void setConfigMsg(VoteConfig configMsg) {
        this.configMsg = configMsg;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getOfflineTime() {
        return offlineTime;
    }

    public void setOfflineTime(String offlineTime) {
        this.offlineTime = offlineTime;
    }

    public int getCarousel() {
        return carousel;
    }

    public void setCarousel(int carousel) {
        this.carousel = carousel;
    }

    public int getContainVideo() {
        return containVideo;
    }

    public void setContainVideo(int containVideo) {
        this.containVideo = containVideo;
    }


    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }


    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    /**
     * Returns the stored title directly and skips the short-title preference that getTitle
     * applies.
     */
    public String getLongTitle() {
        return title;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getMCoverImg() {
        return mCoverImg;
    }

    public void setMCoverImg(String mCoverImg) {
        this.mCoverImg = mCoverImg;
    }

    /**
     * Alias of getMCoverImg; both return the same mCoverImg field.
     */
    public String getCoverImg() {
        return mCoverImg;
    }

    public void setCoverImg(String mCoverImg) {
        this.mCoverImg = mCoverImg;
    }

    public String getCreateType() {
        return createType;
    }

    public void setCreateType(String createType) {
        this.createType = createType;
    }

    public String getMoVideoPath() {
        // Turns null into an empty string, so callers such as getPlayUrl never receive null from
        // this getter.
        return moVideoPath == null ? "" : moVideoPath;
    }

    public void setMoVideoPath(String moVideoPath) {
        this.moVideoPath = moVideoPath;
    }

    public int getOpenPraise() {
        return openPraise;
    }

    public void setOpenPraise(int openPraise) {
        this.openPraise = openPraise;
    }

    public String getM3u8Url() {
        return m3u8Url;
    }

    public void setM3u8Url(String m3u8Url) {
        this.m3u8Url = m3u8Url;
    }

    /**
     * 获取视频播放地址优先播放视频流
     *
     * @return
     */
    public String getPlayUrl() {
        // The stream URL wins whenever it is non-empty. Otherwise the result comes from
        // getMoVideoPath, so this method returns a string in every case, at worst an empty one.
        if (!TextUtils.isEmpty(getM3u8Url())) {
            return getM3u8Url();
        } else {
            return getMoVideoPath();
        }
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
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

    /**
     * Alias of getMCoverImg1_s; both read mCoverImg1_s.
     */
    public String getCoverImg1_s() {
        return mCoverImg1_s;
    }

    public void setCoverImg1_s(String mCoverImg1_s) {
        this.mCoverImg1_s = mCoverImg1_s;
    }


    public String getMCoverImg2() {
        return mCoverImg2;
    }

    public void setMCoverImg2(String mCoverImg2) {
        this.mCoverImg2 = mCoverImg2;
    }

    public String getCoverImg2() {
        return mCoverImg2;
    }

    public void setCoverImg2(String mCoverImg2) {
        this.mCoverImg2 = mCoverImg2;
    }

    public String getMCoverImg3() {
        return mCoverImg3;
    }

    public void setMCoverImg3(String mCoverImg3) {
        this.mCoverImg3 = mCoverImg3;
    }

    public String getCoverImg3() {
        return mCoverImg3;
    }

    public void setCoverImg3(String mCoverImg3) {
        this.mCoverImg3 = mCoverImg3;
    }

    public int getCulturalactivitySubscribe() {
        return culturalactivitySubscribe;
    }

    public void setCulturalactivitySubscribe(int culturalactivitySubscribe) {
        this.culturalactivitySubscribe = culturalactivitySubscribe;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public int getIsReward() {
        return isReward;
    }

    public void setIsReward(int isReward) {
        this.isReward = isReward;
    }

    public int getIsPaid() {
        return isPaid;
    }

    public void setIsPaid(int isPaid) {
        this.isPaid = isPaid;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getActivityAddress() {
        // Maps both null and an empty value to an empty string, so the result is never null.
        return TextUtils.isEmpty(activityAddress) ? "" : activityAddress;
    }

    public void setActivityAddress(String activityAddress) {
        this.activityAddress = activityAddress;
    }

    public String getActivityEndDate() {
        return activityEndDate;
    }

    public void setActivityEndDate(String activityEndDate) {
        this.activityEndDate = activityEndDate;
    }

    public String getActivityStartDate() {
        return activityStartDate;
    }

    public void setActivityStartDate(String activityStartDate) {
        this.activityStartDate = activityStartDate;
    }

    public String getMCarouselImg() {
        return mCarouselImg;
    }

    public void setMCarouselImg(String mCarouselImg) {
        this.mCarouselImg = mCarouselImg;
    }

    public String getMCarouselImg_s() {
        return mCarouselImg_s;
    }

    public void setMCarouselImg_s(String mCarouselImg_s) {
        this.mCarouselImg_s = mCarouselImg_s;
    }

    /**
     * Alias of getMCarouselImg, and the setter below is an alias of setMCarouselImg; all four
     * touch mCarouselImg.
     */
    public String getCarouselImg() {
        return mCarouselImg;
    }

    public void setCarouselImg(String mCarouselImg) {
        this.mCarouselImg = mCarouselImg;
    }

    public String getCarouselImg_s() {
        return mCarouselImg_s;
    }

    public void setCarouselImg_s(String mCarouselImg_s) {
        this.mCarouselImg_s = mCarouselImg_s;
    }

    public int getMCarouselChannel() {
        return mCarouselChannel;
    }

    public void setMCarouselChannel(int mCarouselChannel) {
        this.mCarouselChannel = mCarouselChannel;
    }

    public String getLastpublishTime() {
        return lastpublishTime;
    }

    public void setLastpublishTime(String lastpublishTime) {
        this.lastpublishTime = lastpublishTime;
    }

    public String getShorttitle() {
        return shorttitle;
    }

    public void setShorttitle(String shorttitle) {
        this.shorttitle = shorttitle;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getCoverImg_s() {
        return mCoverImg_s;
    }

    public void setCoverImg_s(String mCoverImg_s) {
        this.mCoverImg_s = mCoverImg_s;
    }

    public String getLongCode() {
        return longCode;
    }

    public void setLongCode(String longCode) {
        this.longCode = longCode;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getOtherUrl() {
        return otherUrl;
    }

    public void setOtherUrl(String otherUrl) {
        this.otherUrl = otherUrl;
    }

    /**
     * Same field as getMListpattern and setMListpattern, which getPosterCoverImg switches on.
     */
    public int getListpattern() {
        return mListpattern;
    }

    public void setListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }

    public int getMListpattern() {
        return mListpattern;
    }

    public void setMListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }

    public String getCoverImg1() {
        return mCoverImg1;
    }

    public void setCoverImg1(String mCoverImg1) {
        this.mCoverImg1 = mCoverImg1;
    }

    public String getCoverImg2_s() {
        return mCoverImg2_s;
    }

    public void setCoverImg2_s(String mCoverImg2_s) {
        this.mCoverImg2_s = mCoverImg2_s;
    }

    public String getCoverImg3_s() {
        return mCoverImg3_s;
    }

    public void setCoverImg3_s(String mCoverImg3_s) {
        this.mCoverImg3_s = mCoverImg3_s;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public String getSharePic() {
        return mSharePic;
    }

    public void setSharePic(String mSharePic) {
        this.mSharePic = mSharePic;
    }

    public String getSharePic_s() {
        return mSharePic_s;
    }

    public void setSharePic_s(String mSharePic_s) {
        this.mSharePic_s = mSharePic_s;
    }

    public String getMTxt() {
        return mTxt;
    }

    public void setMTxt(String mTxt) {
        this.mTxt = mTxt;
    }

    public int getPics() {
        return pics;
    }

    public void setPics(int pics) {
        this.pics = pics;
    }

    public int getIsPush() {
        return isPush;
    }

    public void setIsPush(int isPush) {
        this.isPush = isPush;
    }

    public int getIscheck() {
        return ischeck;
    }

    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getInitvisitCount() {
        return initvisitCount;
    }

    public void setInitvisitCount(int initvisitCount) {
        this.initvisitCount = initvisitCount;
    }

    public String getPushMsg() {
        return pushMsg;
    }

    public void setPushMsg(String pushMsg) {
        this.pushMsg = pushMsg;
    }

    public String getTopicBackground() {
        return topicBackground;
    }

    public void setTopicBackground(String topicBackground) {
        this.topicBackground = topicBackground;
    }

    public String getTopicLogo() {
        return mTopicLogo;
    }

    public void setTopicLogo(String mTopicLogo) {
        this.mTopicLogo = mTopicLogo;
    }


    public String getRelNewsUrl() {
        return relNewsUrl;
    }

    public void setRelNewsUrl(String relNewsUrl) {
        this.relNewsUrl = relNewsUrl;
    }

    /**
     * 始终返回1，不读取isComment字段
     *
     * @return
     */
    public int getIsComment() {
        // setIsComment still stores the value in isComment, and writeToParcel carries it across,
        // even though this getter never reports it.
        return 1;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTally() {
        // Maps null or empty to an empty string, so vote counts display as blank instead of
        // causing a null.
        return TextUtils.isEmpty(tally) ? "" : tally;
    }

    public void setTally(String tally) {
        this.tally = tally;
    }

    /**
     * For example, isPraise 1 with praiseCount 0 gives 1, and with praiseCount 7 gives 7. With
     * isPraise 0 the raw count is returned, even if it is 0 or negative.
     */
    public int getPraiseCount() {
        // 已点赞时点赞数至少为1
        return getIsPraise() == 1 ? (praiseCount > 0 ? praiseCount : 1) : praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public boolean isValidDate() {
        // True only when DateUtils2.compareDatesWithFormat returns 1 or 0 for endtime. The helper
        // is called once per test, so it may run twice. Any other result makes getOutDateTip
        // report the activity as ended.
        return DateUtils2.compareDatesWithFormat(endtime, "yyyy-MM-dd HH:mm:ss") == 1 ||
                DateUtils2.compareDatesWithFormat(endtime, "yyyy-MM-dd HH:mm:ss") == 0;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int addPraise(boolean isAdd) {
        // The field takes the unclamped result, while the return value is floored at 0. For
        // example, praiseCount 0 with isAdd false stores -1 and returns 0; a later call with isAdd
        // true stores 0 and returns 0.
        int num = isAdd ? praiseCount + 1 : praiseCount - 1;
        praiseCount = num;
        return num < 0 ? 0 : num;
    }


    public String getOutDateTip() {
        // An ended activity takes priority and gives "活动已结束". Otherwise multi-select votes get a
        // minimum-choice tip, where minchecked 0 is shown as 2 and minchecked 3 is shown as 3.
        // Single-select and any other selecttype yield an empty string.
        return !isValidDate() ? "活动已结束" : isMoreSelect() ? String.format("提示：本题为多选题，请至少选择%s个选项", minchecked == 0 ? 2 : minchecked) : "";
    }


    public boolean isMoreSelect() {
        // Only selecttype 2 counts as multi-select. A value that is neither 1 nor 2 makes this
        // method and isSingleSelect both return false.
        return selecttype == 2;
    }

    /**
     * 是否单选
     *
     * @return
     */
    public boolean isSingleSelect() {
        // Only selecttype 1 counts as single-select.
        return selecttype == 1;
    }


    /***
     * 进度条最大值为所有选项票数之和
     * @return
     */
    public int getProgressMax() {
        // For example, options with getAmountShow values 3, 5 and 2 give 10. An empty list gives
        // 0.
        int max = 0;
        for (VoteItemBean voteItemBean : itemNames) {
            max += voteItemBean.getAmountShow();
        }
        return max;
    }

    public boolean isPraiseStatus() {
        return isPraise == 1;
    }

    /**
     * 获取海报封面图片
     *
     * @return 根据列表型样组装对应的 海报封面图片
     */
    public String getPosterCoverImg() {
        // Patterns 1, 2, 10 and 7 use the small main cover, and patterns 3, 5 and 6 use the small
        // first cover. Any other value, such as 4 or 0, returns null, so callers must handle a
        // missing poster.
        switch (mListpattern) {
            case 1:
            case 2:
            case 10:
                return mCoverImg_s;
            case 3:
            case 5:
            case 6:
                return mCoverImg1_s;
            case 7:
                return mCoverImg_s;
            default:
                return null;
        }
    }


    public boolean isLoadingData() {
        return isLoadingData;
    }

    /**
     * A flag kept with the item. It is also parceled as a single byte, so its value survives being
     * passed between components.
     */
    public void setLoadingData(boolean loadingData) {
        isLoadingData = loadingData;
    }

    public int getMaxcheckd() {
        return maxcheckd;
    }

    public void setMaxcheckd(int maxcheckd) {
        this.maxcheckd = maxcheckd;
    }

    public int getMinchecked() {
        return minchecked;
    }

    public void setMinchecked(int minchecked) {
        this.minchecked = minchecked;
    }

    public String getEnvTag() {
        // Falls back to the fixed label "投票" for null or empty values, so the result is never
        // empty.
        return !TextUtils.isEmpty(envTag) ? envTag : "投票";
    }

    public void setEnvTag(String envTag) {
        this.envTag = envTag;
    }

    public String getLeaders() {
        return leaders;
    }

    public void setLeaders(String leaders) {
        this.leaders = leaders;
    }

    public String getMTopicLogo() {
        return mTopicLogo;
    }

    public void setMTopicLogo(String mTopicLogo) {
        this.mTopicLogo = mTopicLogo;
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

    public String getMCoverImg_s() {
        return mCoverImg_s;
    }

    public void setMCoverImg_s(String mCoverImg_s) {
        this.mCoverImg_s = mCoverImg_s;
    }

    public String getMCoverImg2_s() {
        return mCoverImg2_s;
    }

    public void setMCoverImg2_s(String mCoverImg2_s) {
        this.mCoverImg2_s = mCoverImg2_s;
    }

    public String getMCoverImg3_s() {
        return mCoverImg3_s;
    }

    public void setMCoverImg3_s(String mCoverImg3_s) {
        this.mCoverImg3_s = mCoverImg3_s;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getCarouselChannel() {
        return mCarouselChannel;
    }

    public void setCarouselChannel(int carouselChannel) {
        mCarouselChannel = carouselChannel;
    }

    /**
     * 是否显示分享按钮
     *
     * @return true显示，false不显示
     */
    public boolean isShowShare() {
        // Reads isShare; 0 or any value other than 1 hides the button.
        return isShare == 1;
    }

    /**
     * 获取真实标题
     *
     * @return getTitle()为空时返回短标题
     */
    public String realTitle() {
        // getTitle already returns shorttitle whenever it is non-empty. This fallback is therefore
        // reached only when both titles are empty, and it then returns shorttitle as stored,
        // either null or "".
        return !TextUtils.isEmpty(getTitle()) ? getTitle() : getShorttitle();
    }


    public int getIsCheckItemResult() {
        return isCheckItemResult;
    }

    public void setIsCheckItemResult(int isCheckItemResult) {
        this.isCheckItemResult = isCheckItemResult;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first. The Parcel constructor calls super(in) before reading
        // anything, so both methods must keep the same order, and each added field must be written
        // and read at matching positions.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.shareCount);
        dest.writeString(this.author);
        dest.writeString(this.channelId);
        dest.writeString(this.channelName);
        dest.writeInt(this.contentType);
        dest.writeString(this.createType);
        dest.writeString(this.createtime);
        dest.writeString(this.description);
        dest.writeString(this.id);
        dest.writeInt(this.initvisitCount);
        dest.writeInt(this.isComment);
        dest.writeInt(this.isPush);
        dest.writeInt(this.isShield);
        dest.writeInt(this.ischeck);
        dest.writeString(this.keyword);
        dest.writeString(this.lastpublishTime);
        dest.writeString(this.leaders);
        dest.writeInt(this.linkType);
        dest.writeString(this.longCode);
        dest.writeInt(this.mCarouselChannel);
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
        dest.writeString(this.mTxt);
        dest.writeString(this.moVideoPath);
        dest.writeString(this.m3u8Url);
        dest.writeString(this.offlineTime);
        dest.writeString(this.otherUrl);
        dest.writeInt(this.pics);
        dest.writeString(this.publishTime);
        dest.writeString(this.pushMsg);
        dest.writeString(this.relNewsUrl);
        dest.writeString(this.shorttitle);
        dest.writeString(this.siteId);
        dest.writeString(this.sourceName);
        dest.writeString(this.sourceUrl);
        dest.writeInt(this.state);
        dest.writeString(this.tally);
        dest.writeString(this.title);
        dest.writeString(this.topicBackground);
        dest.writeString(this.txt);
        dest.writeString(this.url);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.remainTimes);
        dest.writeString(this.endtime);
        dest.writeInt(this.containVideo);
        dest.writeInt(this.carousel);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.isCollect);
        dest.writeInt(this.isPraise);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.sort);
        dest.writeInt(this.culturalactivitySubscribe);
        // Writes the list with its length, or a marker for null, which createStringArrayList reads
        // back in the constructor.
        dest.writeStringList(this.picList);
        dest.writeDouble(this.payAmount);
        dest.writeInt(this.isReward);
        dest.writeInt(this.duration);
        dest.writeString(this.activityStartDate);
        dest.writeString(this.activityEndDate);
        dest.writeString(this.activityAddress);
        dest.writeInt(this.openPraise);
        dest.writeInt(this.isPaid);
        // Typed lists are written without class names, so the constructor must read them back with
        // the matching CREATOR of each element type.
        dest.writeTypedList(this.reporterArr);
        // Writes the class name with the object, which is why the constructor passes VoteConfig's
        // class loader to readParcelable.
        dest.writeParcelable(this.configMsg, flags);
        dest.writeInt(this.selecttype);
        dest.writeTypedList(this.itemNames);
        dest.writeInt(this.type);
        // Parcel has no direct boolean read and write here, so the flag travels as byte 1 or 0,
        // and the constructor treats any non-zero byte as true.
        dest.writeByte(this.isLoadingData ? (byte) 1 : (byte) 0);
        dest.writeInt(this.maxcheckd);
        dest.writeInt(this.minchecked);
        dest.writeString(this.envTag);
        dest.writeString(this.deadline);
        dest.writeInt(this.isCheckItemResult);
        dest.writeInt(this.isShare);
    }

    protected NewsArticleBean(Parcel in) {
        // Restores the parent's state first, matching the super.writeToParcel call at the start of
        // writeToParcel. Every read below follows the write order exactly, and a single shifted
        // line would misassign every later field.
        super(in);
        this.shareCount = in.readInt();
        this.author = in.readString();
        this.channelId = in.readString();
        this.channelName = in.readString();
        this.contentType = in.readInt();
        this.createType = in.readString();
        this.createtime = in.readString();
        this.description = in.readString();
        this.id = in.readString();
        this.initvisitCount = in.readInt();
        this.isComment = in.readInt();
        this.isPush = in.readInt();
        this.isShield = in.readInt();
        this.ischeck = in.readInt();
        this.keyword = in.readString();
        this.lastpublishTime = in.readString();
        this.leaders = in.readString();
        this.linkType = in.readInt();
        this.longCode = in.readString();
        this.mCarouselChannel = in.readInt();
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
        this.mTxt = in.readString();
        this.moVideoPath = in.readString();
        this.m3u8Url = in.readString();
        this.offlineTime = in.readString();
        this.otherUrl = in.readString();
        this.pics = in.readInt();
        this.publishTime = in.readString();
        this.pushMsg = in.readString();
        this.relNewsUrl = in.readString();
        this.shorttitle = in.readString();
        this.siteId = in.readString();
        this.sourceName = in.readString();
        this.sourceUrl = in.readString();
        this.state = in.readInt();
        this.tally = in.readString();
        this.title = in.readString();
        this.topicBackground = in.readString();
        this.txt = in.readString();
        this.url = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.remainTimes = in.readString();
        this.endtime = in.readString();
        this.containVideo = in.readInt();
        this.carousel = in.readInt();
        this.commentCount = in.readInt();
        this.isCollect = in.readInt();
        this.isPraise = in.readInt();
        this.praiseCount = in.readInt();
        this.sort = in.readInt();
        this.culturalactivitySubscribe = in.readInt();
        // Gives back null when a null list was written, so picList may still be null after
        // unparceling.
        this.picList = in.createStringArrayList();
        this.payAmount = in.readDouble();
        this.isReward = in.readInt();
        this.duration = in.readInt();
        this.activityStartDate = in.readString();
        this.activityEndDate = in.readString();
        this.activityAddress = in.readString();
        this.openPraise = in.readInt();
        this.isPaid = in.readInt();
        // Rebuilds each reporter through ReporterArrBean.CREATOR, which pairs with writeTypedList
        // in writeToParcel.
        this.reporterArr = in.createTypedArrayList(ReporterArrBean.CREATOR);
        this.configMsg = in.readParcelable(VoteConfig.class.getClassLoader());
        this.selecttype = in.readInt();
        this.itemNames = in.createTypedArrayList(VoteItemBean.CREATOR);
        this.type = in.readInt();
        // Any non-zero byte restores true, which matches the byte 1 that writeToParcel writes for
        // true.
        this.isLoadingData = in.readByte() != 0;
        this.maxcheckd = in.readInt();
        this.minchecked = in.readInt();
        this.envTag = in.readString();
        this.deadline = in.readString();
        this.isCheckItemResult = in.readInt();
        this.isShare = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing this class writes is flagged as a file descriptor.
        return 0;
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel through the protected
     * constructor, and to allocate arrays of the type.
     */
    public static final Parcelable.Creator<NewsArticleBean> CREATOR = new Parcelable.Creator<NewsArticleBean>() {
        @Override
        public NewsArticleBean createFromParcel(Parcel source) {
            return new NewsArticleBean(source);
        }

        @Override
        public NewsArticleBean[] newArray(int size) {
            return new NewsArticleBean[size];
        }
    };

    /**
     * Joins the reporters with the separator "、". For example, reporters A, null and B build
     * "A、B、", and the trailing separator is then dropped to give "A、B". A null or empty list, or a
     * list holding only null entries, gives an empty string.
     */
    public String getReporterNames() {
        if (reporterArr == null || reporterArr.isEmpty()) return "";
        StringBuilder sb = new StringBuilder();
        for (ReporterArrBean newsReporterArrBean : reporterArr) {
            if (newsReporterArrBean != null) {
                // Each name is followed by one separator character, including the last, which is
                // trimmed after the loop.
                sb.append(newsReporterArrBean.getReporterName() + "、");
            }
        }
        String s = sb.toString();
        if (s.length() > 0) {
            // Drops the single trailing separator. Using sb.length() is equivalent to s.length()
            // here because s was just built from sb.
            return s.substring(0, sb.length() - 1);
        }
        return "";
    }

}
