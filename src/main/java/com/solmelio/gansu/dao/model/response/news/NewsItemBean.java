/*
 * Wraps one feed entry whose int contentType decides which nested bean holds its real data:
 * article, topic, live, media, radio and television, service, style card and others. The type
 * predicates classify the code, and most accessors (title, URL, images, counts, list pattern)
 * branch on them to read or write the matching bean. contentType must therefore be set before
 * these accessors are used, and the matching bean must be present. Counts stored on the item
 * itself are mirrored into the bean by their setters. Nearly all fields, nested beans included,
 * are written to and read back from an Android Parcel in one fixed order.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeQABean;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;
import com.solmelio.gansu.dao.model.response.user.ServiceBean;
import com.solmelio.module_uar.bean.param.PageInfoBean;

import java.util.ArrayList;
import java.util.List;

public class NewsItemBean implements Parcelable {
    private String id;
    /**
     * Compared with the app's own site id by fromSamePublishSite, and used by getDetailSiteId as
     * the fallback when no bean site id applies.
     */
    private String siteId; //siteId 是发布siteId
    private String topicChildID;
    /**
     * Type code that every is...() predicate and dispatching accessor reads; it stays 0 unless
     * set, and 0 counts as an article because isArticle accepts any code below 6.
     */
    private int contentType;
    private String contentId;
    private String carouselImgUrl;
    private boolean isSelect;
    /**
     * The only field writeToParcel leaves out, so after unparceling it is null and
     * getHot24ResponseList hands out an empty list.
     */
    private List<Hot24Response> hot24ResponseList;
    private int paramIdx; // 传参的属性下标


    /**
     * Cached copy; getCommentCount overwrites it from the bean for subscribe, article and live
     * types before returning it.
     */
    private int commentCount;
    /**
     * When above 0 this item-level count takes precedence in getMediaDetailPraiseCount over the
     * counts held by the media or article bean.
     */
    private int praiseCount;
    /**
     * Starts at -1 so getMediaNewsVisitCount, which only trusts values above 0, reads the bean's
     * count until setVisitCount stores a positive number; getVisitCount returns the raw -1 in that
     * state.
     */
    private int visitCount = -1;

    private int position;
    private int liveCount;
    private int listType;// 1-置顶 0-正常
    /**
     * isHotHeader reports true only when this is 1.
     */
    private int isTopCarousel;

    private int isTop; //是否置顶
    private String channelCode;
    private boolean isVideoSwitch;//视频切换

    private int isFreeze;
    private int sort;
    private String txt;
    private String detailJsonPath;
    private int culturalactivitySubscribe;
    private String creatorType;

    /**
     * Normally only the bean matching contentType is filled, and several type-dispatching
     * accessors read it without a null check, so it must be set for its type.
     */
    private NewsArticleBean articleBean;
    private NewsTopicBean topicBean;
    private NewsLiveBean liveBean;
    private MediaBean mediaBean;
    private StyleCardBean styleCardBean;
    private UarDataBean uarDataBean;
    private ServiceBean serviceBean;
    private SubscribeBean subscribeBean;
    private SubscribeQABean subscribeQABean;
    private PageInfoBean pageInfoBean;
    private NewsRecommBean newsRecommBean;
    private OtherSiteResult result;
    private RadioTelevisionBean radioTelevisionBean;

    // 内容类型小于 6 的都按文章处理
    public static boolean isArticle(int type) {
        // Negative codes also pass, so a default-constructed item with contentType 0 is treated as
        // an article.
        return type < 6;
    }

    public boolean isArticle() {
        return isArticle(contentType);
    }


    public boolean isTopic() {
        return contentType == 6;
    }

    public boolean isTopicOrLive() {
        return contentType == 6 || contentType == 7;
    }

    public boolean isSubscribeQA() {
        return getContentType() == 42;
    }

    public boolean isLive() {
        return contentType == 7;
    }

    public boolean isActivity() {
        // Inclusive range: codes 8, 9 and 10 are activities, and the accessors below read the
        // article bean for them.
        return contentType >= 8 && contentType <= 10;
    }

    public boolean isService() {
        return contentType == 21;
    }

    public boolean isChallenge() {
        return contentType == 16 || contentType == 60;
    }

    /**
     * Codes 1, 2, 4, 5 and 6 qualify; 3 does not, even though isArticle accepts it.
     */
    public boolean isReadCountType() {
        switch (contentType) {
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
                return true;
            default:
                return false;
        }
    }

    /**
     * Subscribe codes are 11, 13, 14, 15, 17 and 18; 12 and 16 are excluded, and 16 is one of the
     * isChallenge codes.
     */
    public static boolean isSubscribe(int type) {
        switch (type) {
            case 11:
            case 13:
            case 14:
            case 15:
            case 17:
            case 18:
                return true;
            default:
                return false;
        }
    }

    public boolean isSubscribe() {
        return isSubscribe(contentType);
    }

    public boolean isDemandRadioAndTelevision() {
        return 26 == contentType || 27 == contentType;
    }

    public boolean isLiveRadioAndTelevision() {
        return 22 == contentType || 23 == contentType;
    }

    /**
     * Union of the live codes (22, 23) and the on-demand codes (26, 27) checked by the two methods
     * above.
     */
    public boolean isRadioAndTelevision() {
        switch (contentType) {
            case 22:
            case 23:
            case 26:
            case 27:
                return true;
            default:
                return false;
        }
    }

    public boolean isVideoSwitch() {
        return isVideoSwitch;
    }

    public void setVideoSwitch(boolean videoSwitch) {
        isVideoSwitch = videoSwitch;
    }


    public void setContentType(int type) {
        contentType = type;
    }

    public NewsTopicBean getTopicBean() {
        return topicBean;
    }

    public void setTopicBean(NewsTopicBean subBean) {
        this.topicBean = subBean;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        // For live items the count is also pushed into liveBean, which must then be set; the
        // item's own field is updated in every case.
        if (isLive()) {
            getLiveBean().setPraiseCount(praiseCount);
        }
        this.praiseCount = praiseCount;

    }

    /**
     * Writes into the media bean when present, otherwise the article bean, choosing by which bean
     * exists rather than by contentType; the item's praiseCount is not touched.
     */
    public void setMediaDetailPraiseCount(int count) {
        if (getMediaBean() != null) {
            getMediaBean().setPraiseCount(count);
        } else if (getArticleBean() != null) {
            getArticleBean().setPraiseCount(count);
        }
    }

    public int getMediaDetailPraiseCount() {
        // A positive item-level count wins. For example, praiseCount 0 with a media bean holding 5
        // returns 5, while praiseCount 3 returns 3 whatever the beans hold.
        if (praiseCount > 0) {
            return praiseCount;
        }
        if (getMediaBean() != null) {
            return getMediaBean().getPraiseCount();
        } else if (getArticleBean() != null) {
            return getArticleBean().getPraiseCount();
        } else
            return 0;
    }

    public void setNewsIsPraise(int praise) {
        if (getMediaBean() != null) {
            getMediaBean().setIsPraise(praise);
        } else if (getArticleBean() != null) {
            getArticleBean().setIsPraise(praise);
        }
    }

    /**
     * Probes the media, article and then live bean by presence, and returns 0 when none is set.
     */
    public int isPraise() {
        if (getMediaBean() != null) {
            return getMediaBean().getIsPraise();
        } else if (getArticleBean() != null) {
            return getArticleBean().getIsPraise();
        } else if (getLiveBean() != null) {
            return getLiveBean().getIsPraise();
        } else
            return 0;
    }

    public boolean mediaNewsIsPraise() {
        return false;
    }

    public int getMediaNewsVisitCount() {
        // Example: with visitCount still -1 and an article bean whose initvisitCount is 120 this
        // gives 120; after setVisitCount(300) it gives 300.
        if (visitCount > 0) return visitCount;
        if (getMediaBean() != null) {
            return getMediaBean().getVisitCount();
        } else if (getArticleBean() != null) {
            return getArticleBean().getInitvisitCount();
        } else
            return 0;
    }

    /**
     * Updates only the bean's count, not the item's visitCount, so a positive visitCount set
     * earlier still wins in getMediaNewsVisitCount.
     */
    public void setMediaNewsVisitCount(int count) {
        if (getMediaBean() != null) {
            getMediaBean().setVisitCount(count);
        } else if (getArticleBean() != null) {
            getArticleBean().setInitvisitCount(count);
        }
    }

    public int getCommentCount() {
        // Refreshes the cached field from the type's bean before returning it, and the bean for
        // that type must be set; for every other type the last stored value comes back.
        if (isSubscribe()) {
            commentCount = getMediaBean().getCommentCount();
        } else if (isArticle()) {
            commentCount = getArticleBean().getCommentCount();
        } else if (isLive()) {
            commentCount = getLiveBean().getCommentCount();
        }
        return commentCount;
    }

    /**
     * Mirrors the value into the bean for subscribe, article and live types and always stores it
     * locally, so a later getCommentCount reads the same number back from the bean.
     */
    public void setCommentCount(int commentCount) {
        if (isSubscribe()) {
            getMediaBean().setCommentCount(commentCount);
        } else if (isArticle()) {
            getArticleBean().setCommentCount(commentCount);
        } else if (isLive()) {
            getLiveBean().setCommentCount(commentCount);
        }
        this.commentCount = commentCount;

    }

    /**
     * Live items also forward the count to liveBean, which must then be set.
     */
    public void setVisitCount(int visitCount) {
        if (isLive()) {
            getLiveBean().setVisitCount(visitCount);
        }
        this.visitCount = visitCount;
    }

    public String getTitle() {
        return getTitle(false);
    }

    /**
     * Branch order decides the source. Article and activity codes read articleBean, and topic,
     * live and subscribe codes read their beans without a null check. Radio, service and code 42
     * check their bean and otherwise fall through to a null title.
     */
    public String getTitle(boolean isQuality) {
        String title = null;
        if (isArticle() || isActivity()) {
            title = articleBean.getTitle();
        } else if (isTopic()) {
            title = topicBean.getTitle();
        } else if (isLive()) {
            title = liveBean.getTitle();
        } else if (isSubscribe()) {
            title = mediaBean.getTitle();
        } else if (isLiveRadioAndTelevision() && radioTelevisionBean != null) {
            // isQuality true always gives the channel name. Otherwise the live program name is
            // preferred: for example, code 22 with an empty program name returns the channel name.
            if (isQuality) {
                return radioTelevisionBean.getChannelName();
            } else {
                return TextUtils.isEmpty(radioTelevisionBean.getLiveProgramName()) ? radioTelevisionBean.getChannelName() :
                        radioTelevisionBean.getLiveProgramName();
            }
        } else if (isDemandRadioAndTelevision() && radioTelevisionBean != null) {
            return radioTelevisionBean.getTitle();
        } else if (isService() && serviceBean != null) {
            return serviceBean.getTitle();
        } else if (contentType == 42 && subscribeQABean != null) {
            return subscribeQABean.getContent();
        } else if (contentType == 20
                || contentType == 62
                || contentType == 61) {
            // Codes 20, 61 and 62 take the title from styleCardBean, which must be set for them.
            return getStyleCardBean().getTitle();
        }
        return title;
    }

    public void setTitle(String title) {
        // Null or empty titles are ignored, so an existing title is never blanked.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        // Any exception from the bean update, such as a missing matching bean, is printed and
        // swallowed, leaving the title unchanged; for radio and television the title goes into the
        // live program name.
        try {
            if (isArticle() || isActivity()) {
                articleBean.setTitle(title);
            } else if (isTopic()) {
                topicBean.setTitle(title);
            } else if (isLive()) {
                liveBean.setTitle(title);
            } else if (isSubscribe()) {
                mediaBean.setTitle(title);
            } else if (isRadioAndTelevision()) {
                radioTelevisionBean.setLiveProgramName(title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getLongTitle() {
        String title = null;
        if (isArticle() || isActivity()) {
            title = articleBean.getLongTitle();
        } else if (isTopic()) {
            title = topicBean.getLongTitle();
        } else if (isLive()) {
            title = liveBean.getLongTitle();
        } else if (isSubscribe()) {
            title = mediaBean.getLongTitle();
        } else if (isRadioAndTelevision() && radioTelevisionBean != null) {
            return TextUtils.isEmpty(radioTelevisionBean.getLiveProgramName()) ? radioTelevisionBean.getChannelName() :
                    radioTelevisionBean.getLiveProgramName();
        }
        return title;
    }

    /**
     * Unlike most accessors, this creates an empty bean for the matching type when it is missing
     * and keeps it, so that field is non-null afterwards and presence-based methods such as
     * getAuthor and isPraise then find it.
     */
    public String getSourceName() {
        String sourceName = null;
        if (isArticle() || isActivity()) {
            if (articleBean == null) {
                articleBean = new NewsArticleBean();
            }
            sourceName = articleBean.getSourceName();
        } else if (isTopic()) {
            if (topicBean == null) {
                topicBean = new NewsTopicBean();
            }
            sourceName = topicBean.getSourceName();
        } else if (isLive()) {
            if (liveBean == null) {
                liveBean = new NewsLiveBean();
            }
            sourceName = liveBean.getSourceName();
        } else if (isSubscribe()) {
            if (mediaBean == null) {
                mediaBean = new MediaBean();
            }
            sourceName = mediaBean.getSourceName();
        } else if (isRadioAndTelevision()) {
            if (radioTelevisionBean == null) {
                radioTelevisionBean = new RadioTelevisionBean();
            }
            sourceName = TextUtils.isEmpty(radioTelevisionBean.getLiveProgramName()) ? radioTelevisionBean.getChannelName() :
                    radioTelevisionBean.getLiveProgramName();
        }
        return sourceName;
    }


    public String getAuthor() {
        // Chooses by which bean is present, article first, not by contentType, so a live item that
        // also carries an article bean reports the article author.
        String author = null;
        if (getArticleBean() != null) {
            author = getArticleBean().getAuthor();
        } else if (getMediaBean() != null) {
            author = getMediaBean().getAuthor();
        } else if (getLiveBean() != null) {
            author = getLiveBean().getReporterName();
        }
        return author;
    }

    public String getPublishTime() {
        String publishTime = null;
        if (isArticle() || isActivity()) {
            publishTime = articleBean.getPublishTime();
        } else if (isTopic()) {
            publishTime = topicBean.getPublishTime();
        } else if (isLive()) {
            publishTime = liveBean.getPublishTime();
        } else if (isSubscribe()) {
            publishTime = mediaBean.getPublishTime();
        } else if (isRadioAndTelevision()) {
            // Radio and television items use the bean's create time, and that bean must be set.
            return radioTelevisionBean.getCreatetime();
        }
        return publishTime;
    }

    public String getUrl() {
        String url = null;
        if (isArticle() || isActivity()) {
            url = articleBean.getUrl();
        } else if (isTopic()) {
            url = topicBean.getUrl();
        } else if (isLive()) {
            url = liveBean.getUrl();
        } else if (isSubscribe()) {
            url = mediaBean.getUrl();
        } else if (isRadioAndTelevision()) {
            return radioTelevisionBean.getUrl();
        }
        return url;
    }


    public void setUrl(String url) {
        // Null or empty URLs are skipped, and an exception from a missing bean is printed and
        // ignored, as in setTitle.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            if (isArticle() || isActivity()) {
                articleBean.setUrl(url);
            } else if (isTopic()) {
                topicBean.setUrl(url);
            } else if (isLive()) {
                liveBean.setUrl(url);
            } else if (isSubscribe()) {
                mediaBean.setUrl(url);
            } else if (isRadioAndTelevision()) {
                radioTelevisionBean.setUrl(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getTally() {
        String tally = null;
        // Only the radio and television branch tolerates a missing bean; it then returns null.
        if (isArticle() || isActivity()) {
            tally = articleBean.getTally();
        } else if (isTopic()) {
            tally = topicBean.getTally();
        } else if (isLive()) {
            tally = liveBean.getTally();
        } else if (isSubscribe()) {
            tally = mediaBean.getTally();
        } else if (isRadioAndTelevision() && radioTelevisionBean != null) {
            return radioTelevisionBean.getTally();
        }
        return tally;
    }


    public void setLiveCount(int liveCount) {
        this.liveCount = liveCount;
    }

    public int getLiveCount() {
        return liveCount;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public NewsArticleBean getArticleBean() {
        return articleBean;
    }

    public void setArticleBean(NewsArticleBean articleBean) {
        this.articleBean = articleBean;
    }

    public MediaBean getMediaBean() {
        return mediaBean;
    }

    public void setMediaBean(MediaBean mediaBean) {
        this.mediaBean = mediaBean;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getTopicChildID() {
        return topicChildID;
    }

    public void setTopicChildID(String topicChildID) {
        this.topicChildID = topicChildID;
    }

    public int getContentType() {
        return contentType;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getMCarouselImg_s() {
        String mCarouselImg_s = null;
        // Each bean exposes the small carousel image under its own getter name; services are read
        // only when serviceBean is set, and types outside these branches give null.
        if (isArticle() || isActivity()) {
            mCarouselImg_s = articleBean.getMCarouselImg_s();
        } else if (isTopic()) {
            mCarouselImg_s = topicBean.getMCarouselImg_s();
        } else if (isLive()) {
            mCarouselImg_s = liveBean.getmCarouselImg_s();
        } else if (isSubscribe()) {
            mCarouselImg_s = mediaBean.getCarouselImg_s();
        } else if (isRadioAndTelevision()) {
            mCarouselImg_s = radioTelevisionBean.getmCarouselImg();
        } else if (isService() && serviceBean != null) {
            mCarouselImg_s = serviceBean.getmCarouselImg_s();
        }
        return mCarouselImg_s;
    }

    public String getMCoverImg() {
        String mCoverImg = null;
        if (isArticle() || isActivity()) {
            mCoverImg = articleBean.getMCoverImg();
        } else if (isTopic()) {
            mCoverImg = topicBean.getMCoverImg();
        } else if (isLive()) {
            mCoverImg = liveBean.getMCoverImg();
        } else if (isSubscribe()) {
            mCoverImg = mediaBean.getCoverImg();
        } else if (isRadioAndTelevision()) {
            mCoverImg = radioTelevisionBean.getCoverImg();
        }
        return mCoverImg;
    }

    public String getMCoverImg_s() {
        String mCoverImg_s = null;
        if (isArticle() || isActivity()) {
            mCoverImg_s = articleBean.getMCoverImg_s();
        } else if (isTopic()) {
            mCoverImg_s = topicBean.getMCoverImg_s();
        } else if (isLive()) {
            mCoverImg_s = liveBean.getMCoverImg_s();
        } else if (isSubscribe()) {
            mCoverImg_s = mediaBean.getCoverImg_s();
        } else if (isRadioAndTelevision()) {
            mCoverImg_s = radioTelevisionBean.getCoverImg_s();
        } else if (isService()) {
            // This branch reads serviceBean without a null check, so service items need it set.
            mCoverImg_s = serviceBean.getmCoverImg_s();
        }
        return mCoverImg_s;
    }

    public String getCarouselImgUrl() {
        return carouselImgUrl;
    }

    public void setCarouselImgUrl(String carouselImgUrl) {
        this.carouselImgUrl = carouselImgUrl;
    }


    public String getDetailSiteId() {
        // Prefers the site id stored in the article or media bean for those types, and falls back
        // to the item's siteId when the type differs or the bean is missing.
        if (isArticle() || isActivity()) {
            if (articleBean != null) return articleBean.getSiteId();
        } else if (isSubscribe()) {
            if (mediaBean != null) return mediaBean.getSiteId();
        }
        return siteId;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public String getMoVideoPath() {
        // Returns an empty string, not null, for types other than subscribe and article.
        if (isSubscribe()) {
            //直播回看时，直接播放回看地址
            if (getContentType() == 18) {
                // The recorded URL is preferred; when it is null or empty the FLV play URL is
                // returned instead.
                return TextUtils.isEmpty(getMediaBean().getRecordUrl()) ?
                        getMediaBean().getPlayUrlFlv() : getMediaBean().getRecordUrl();
            }
            return getMediaBean().getMoVideoPath();
        } else if (isArticle()) {
            return getArticleBean().getMoVideoPath();
        }
        return "";
    }


    public String activityDate() {
        // Uses whichever bean has a non-empty start date, article first. Both ends are formatted
        // by DateUtils2.formatDottedDate and joined by 至; the end date is not checked for
        // emptiness.
        if (getArticleBean() != null && !TextUtils.isEmpty(getArticleBean().getActivityStartDate())) {
            return DateUtils2.formatDottedDate(getArticleBean().getActivityStartDate()) + "至" +
                    DateUtils2.formatDottedDate(getArticleBean().getActivityEndDate());
        }
        if (getMediaBean() != null && !TextUtils.isEmpty(getMediaBean().getActivityStartDate())) {
            return DateUtils2.formatDottedDate(getMediaBean().getActivityStartDate()) + "至" +
                    DateUtils2.formatDottedDate(getMediaBean().getActivityEndDate());
        }
        return "";
    }

    public String location() {
        // Checks presence only, so an article bean with no address yields its empty or null value
        // instead of falling through to the media bean.
        if (getArticleBean() != null) {
            return getArticleBean().getActivityAddress();
        } else if (getMediaBean() != null) {
            return getMediaBean().getActivityAddress();
        }
        return "";
    }

    public int getPayAmount() {
        // The article amount is narrowed to int by the cast, subscribe items use the media price,
        // and other types or a missing bean give 0.
        if (isArticle() || isActivity()) {
            if (articleBean != null) {
                return (int) articleBean.getPayAmount();
            }
        } else if (isSubscribe()) {
            if (mediaBean != null) {
                return mediaBean.getPrice();
            }
        }
        return 0;
    }

    public boolean fromSameOriginalSite() {
        // An empty detail site id counts as the same site; otherwise it must equal the site id
        // held by AppThemeInstance.
        if (!TextUtils.isEmpty(getDetailSiteId())) {
            return TextUtils.equals(getDetailSiteId(), AppThemeInstance.getInstance().getSiteId());
        } else {
            return true;
        }
    }

    public boolean fromSamePublishSite() {
        // Same rule as fromSameOriginalSite, applied to the publish siteId field instead of the
        // detail site id.
        if (!TextUtils.isEmpty(siteId)) {
            return TextUtils.equals(siteId, AppThemeInstance.getInstance().getSiteId());
        } else {
            return true;
        }
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getSummary() {
        // Article and subscribe items go by type and need their bean. Any other type falls back to
        // whichever of the live or topic bean is present, else an empty string.
        if (isArticle()) {
            return getArticleBean().getDescription();
        } else if (isSubscribe()) {
            return getMediaBean().getDescription();
        } else if (getLiveBean() != null) {
            return getLiveBean().getDescription();
        } else if (getTopicBean() != null) {
            return getTopicBean().getDescription();
        } else {
            return "";
        }
    }

    public String getChannelId() {
        if (isArticle() || isActivity()) {
            return articleBean.getChannelId();
        }
        return null;
    }

    public boolean isPartyNews() {
        return contentType == 999;
    }

    public int getDuration() {
        int duration = 0;
        // Like getSourceName, this stores an empty article or media bean when one is missing, so
        // the read always has a target.
        if (isArticle() || isActivity()) {
            if (articleBean == null) {
                articleBean = new NewsArticleBean();
            }
            duration = articleBean.getDuration();
        } else if (isSubscribe()) {
            if (mediaBean == null) {
                mediaBean = new MediaBean();
            }
            duration = mediaBean.getDuration();
        }
        return duration;
    }

    public boolean isAudio() {
        return getContentType() == 5
                || getContentType() == 15;
    }

    public boolean isTopicVertical() {
        // True only for code 6 with a topic bean whose topic type is not 2, whose list pattern is
        // 9 and whose cover style is 1; getMListpattern reads that same topicBean.
        if (contentType == 6) {
            if (topicBean == null) {
                return false;
            }
            return topicBean.getTopicType() != 2
                    && getMListpattern() == 9
                    && topicBean.getCoverStyle() == 1;
        } else {
            return false;
        }
    }

    public StyleCardBean getStyleCardBean() {
        return styleCardBean;
    }

    public void setStyleCardBean(StyleCardBean styleCardBean) {
        this.styleCardBean = styleCardBean;
    }

    public ServiceBean getServiceBean() {
        return serviceBean;
    }

    public void setServiceBean(ServiceBean serviceBean) {
        this.serviceBean = serviceBean;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getDoctorListPayPrice() {
        // Goes by bean presence with the media bean first, whereas getPayAmount chooses by
        // contentType.
        if (getMediaBean() != null) {
            return getMediaBean().getPrice();
        } else if (getArticleBean() != null) {
            return (int) getArticleBean().getPayAmount();
        } else {
            return 0;
        }
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public void setDetailJsonPath(String detailJsonPath) {
        this.detailJsonPath = detailJsonPath;
    }

    public int getIsFreeze() {
        return isFreeze;
    }

    public void setIsFreeze(int isFreeze) {
        this.isFreeze = isFreeze;
    }

    public SubscribeBean getSubscribeBean() {
        return subscribeBean;
    }

    public void setSubscribeBean(SubscribeBean subscribeBean) {
        this.subscribeBean = subscribeBean;
    }

    public SubscribeQABean getSubscribeQABean() {
        return subscribeQABean;
    }


    public void setSubscribeQABean(SubscribeQABean subscribeQABean) {
        this.subscribeQABean = subscribeQABean;
    }


    public PageInfoBean getPageInfoBean() {
        return pageInfoBean;
    }

    public void setPageInfoBean(PageInfoBean pageInfoBean) {
        this.pageInfoBean = pageInfoBean;
    }


    public void setLiveBean(NewsLiveBean liveBean) {
        this.liveBean = liveBean;
    }

    public NewsLiveBean getLiveBean() {
        return liveBean;
    }


    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public List<String> getParams(int count) {
        // Hands txt and count straight to StringUtils2.splitChunks and returns its list.
        return StringUtils2.splitChunks(txt, count);
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public List<Hot24Response> getHot24ResponseList() {
        // A missing list yields a new empty list on each call, so adding to it does not store
        // anything on the item.
        return hot24ResponseList == null ? new ArrayList<>() : hot24ResponseList;
    }

    public void setHot24ResponseList(List<Hot24Response> list) {
        hot24ResponseList = list;
    }

    public int getParamIdx() {
        return paramIdx;
    }

    public void setParamIdx(int paramIdx) {
        this.paramIdx = paramIdx;
    }

    public OtherSiteResult getResult() {
        return result;
    }

    public void setOtherSiteResult(OtherSiteResult result) {
        this.result = result;
    }

    public RadioTelevisionBean getRadioTelevisionBean() {
        return radioTelevisionBean;
    }

    public void setRadioTelevisionBean(RadioTelevisionBean radioTelevisionBean) {
        this.radioTelevisionBean = radioTelevisionBean;
    }

    public String getCreatorType() {
        return creatorType;
    }

    public void setCreatorType(String creatorType) {
        this.creatorType = creatorType;
    }

    public NewsRecommBean getNewsRecommBean() {
        return newsRecommBean;
    }

    public void setNewsRecommBean(NewsRecommBean newsRecommBean) {
        this.newsRecommBean = newsRecommBean;
    }

    public int getMListpattern() {
        // Codes 6 and 7 are compared directly here, matching isTopic and isLive. Each listed
        // branch needs its bean set, and any type outside them gets 4.
        if (isArticle() || isActivity()) {
            return getArticleBean().getMListpattern();
        } else if (getContentType() == 6) {
            return getTopicBean().getMListpattern();
        } else if (getContentType() == 7) {
            return getLiveBean().getMListpattern();
        } else if (isSubscribe()) {
            return getMediaBean().getListpattern();
        } else if (isService()) {
            return getServiceBean().getmListpattern();
        } else if (isRadioAndTelevision()) {
            return getRadioTelevisionBean().getmListpattern();
        }
        return 4;
    }

    public void setListpattern(int style) {
        // Types with no branch are silently ignored, so getMListpattern keeps returning 4 for
        // them.
        if (isArticle() || isActivity()) {
            articleBean.setListpattern(style);
        } else if (isTopic()) {
            topicBean.setMListpattern(style);
        } else if (isLive()) {
            liveBean.setMListpattern(style);
        } else if (isSubscribe()) {
            mediaBean.setListpattern(style);
        } else if (isRadioAndTelevision()) {
            radioTelevisionBean.setmListpattern(style);
        }
    }

    public void setIsChild(int IsChild) {
        // Only topic items that have a topic bean take the value; all others ignore it.
        if (isTopic() && topicBean != null) {
            topicBean.setIschild(IsChild);
        }
    }

    public int getIsTopCarousel() {
        return isTopCarousel;
    }

    public void setIsTopCarousel(int isTopCarousel) {
        this.isTopCarousel = isTopCarousel;
    }

    public boolean isHotHeader() {
        return isTopCarousel == 1;
    }


    public UarDataBean getUarDataBean() {
        return uarDataBean;
    }

    public void setUarDataBean(UarDataBean uarDataBean) {
        this.uarDataBean = uarDataBean;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Field order here must match the Parcel constructor exactly, because Parcel data is read
        // back by position. Booleans go as one byte, 1 or 0, and nested beans go through
        // writeParcelable, which also encodes a null bean.
        parcel.writeString(this.id);
        parcel.writeInt(this.contentType);
        parcel.writeString(this.contentId);
        parcel.writeString(this.carouselImgUrl);
        // The raw cached field is written, not the bean-refreshed value that getCommentCount would
        // return.
        parcel.writeInt(this.commentCount);
        parcel.writeInt(this.praiseCount);
        parcel.writeInt(this.position);
        parcel.writeInt(this.liveCount);
        parcel.writeInt(this.listType);
        parcel.writeInt(this.isTop);
        parcel.writeString(this.channelCode);
        parcel.writeByte(this.isVideoSwitch ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.isFreeze);
        parcel.writeInt(this.sort);
        parcel.writeString(this.detailJsonPath);
        parcel.writeParcelable(this.articleBean, i);
        parcel.writeParcelable(this.topicBean, i);
        parcel.writeParcelable(this.liveBean, i);
        parcel.writeParcelable(this.mediaBean, i);
        parcel.writeParcelable(this.styleCardBean, i);
        parcel.writeParcelable(this.uarDataBean, i);
        parcel.writeParcelable(this.serviceBean, i);
        parcel.writeParcelable(this.subscribeBean, i);
        parcel.writeParcelable(this.subscribeQABean, i);
        parcel.writeParcelable(this.pageInfoBean, i);
        parcel.writeParcelable(this.newsRecommBean, i);
        parcel.writeParcelable(this.result, i);
        parcel.writeParcelable(this.radioTelevisionBean, i);
        parcel.writeInt(this.culturalactivitySubscribe);
        parcel.writeString(this.txt);
        parcel.writeInt(this.visitCount);
        parcel.writeString(this.creatorType);

        // siteId and topicChildID follow creatorType; the constructor reads them in the same
        // place.
        parcel.writeString(this.siteId);
        parcel.writeString(this.topicChildID);
        parcel.writeByte(this.isSelect ? (byte) 1 : (byte) 0);

        parcel.writeInt(this.paramIdx);
        parcel.writeInt(this.isTopCarousel);
    }

    public NewsItemBean() {
    }

    public NewsItemBean(String id, int contentType) {
        // Builds the bean matching the type and gives it the same id, so the type-dispatching
        // accessors have a target. Topic beans start with ischild -1, while radio, service and
        // other types get no bean.
        this.id = id;
        this.contentType = contentType;
        if (isArticle() || isActivity()) {
            articleBean = new NewsArticleBean();
            articleBean.setId(id);
        } else if (isTopic()) {
            topicBean = new NewsTopicBean();
            topicBean.setId(id);
            topicBean.setIschild(-1);
        } else if (isLive()) {
            liveBean = new NewsLiveBean();
            liveBean.setId(id);
        } else if (isSubscribe()) {
            mediaBean = new MediaBean();
            mediaBean.setId(id);
        }
    }

    protected NewsItemBean(Parcel in) {
        // Reads fields in exactly the writeToParcel order; each nested bean passes its own class's
        // loader so readParcelable can resolve that class.
        this.id = in.readString();
        this.contentType = in.readInt();
        this.contentId = in.readString();
        this.carouselImgUrl = in.readString();
        this.commentCount = in.readInt();
        this.praiseCount = in.readInt();
        this.position = in.readInt();
        this.liveCount = in.readInt();
        this.listType = in.readInt();
        this.isTop = in.readInt();
        this.channelCode = in.readString();
        // Any non-zero byte is read as true.
        this.isVideoSwitch = in.readByte() != 0;
        this.isFreeze = in.readInt();
        this.sort = in.readInt();
        this.detailJsonPath = in.readString();
        this.articleBean = in.readParcelable(NewsArticleBean.class.getClassLoader());
        this.topicBean = in.readParcelable(NewsTopicBean.class.getClassLoader());
        this.liveBean = in.readParcelable(NewsLiveBean.class.getClassLoader());
        this.mediaBean = in.readParcelable(MediaBean.class.getClassLoader());
        this.styleCardBean = in.readParcelable(StyleCardBean.class.getClassLoader());
        this.uarDataBean = in.readParcelable(UarDataBean.class.getClassLoader());
        this.serviceBean = in.readParcelable(ServiceBean.class.getClassLoader());
        this.subscribeBean = in.readParcelable(SubscribeBean.class.getClassLoader());
        this.subscribeQABean = in.readParcelable(SubscribeQABean.class.getClassLoader());
        this.pageInfoBean = in.readParcelable(PageInfoBean.class.getClassLoader());
        this.newsRecommBean = in.readParcelable(NewsRecommBean.class.getClassLoader());
        this.result = in.readParcelable(OtherSiteResult.class.getClassLoader());
        this.radioTelevisionBean = in.readParcelable(RadioTelevisionBean.class.getClassLoader());
        this.culturalactivitySubscribe = in.readInt();
        this.txt = in.readString();
        this.visitCount = in.readInt();
        this.creatorType = in.readString();
        this.siteId = in.readString();
        this.topicChildID = in.readString();
        this.isSelect = in.readByte() != 0;
        this.paramIdx = in.readInt();
        this.isTopCarousel = in.readInt();
    }

    public static final Creator<NewsItemBean> CREATOR = new Creator<NewsItemBean>() {
        @Override
        public NewsItemBean createFromParcel(Parcel source) {
            // Android calls this to rebuild an item from a Parcel, and it delegates to the Parcel
            // constructor.
            return new NewsItemBean(source);
        }

        @Override
        public NewsItemBean[] newArray(int size) {
            return new NewsItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are carried in the Parcel, so no content flags are reported.
        return 0;
    }

    /**
     * 置顶类型
     */
    public static final int LIST_TYPE_STICKY = 1;


}
