/*
 * Builds and carries the data needed to share a content item, and makes it Parcelable. The
 * overloaded static getShareInfo factories each copy fields from one response model into a new
 * instance, sometimes fixing the type number or falling back from one field to another. The
 * instance then answers display questions through getTagStr, getImgRatio, getMarginTop and
 * getCoverImg, which branch on type, liveState and mListPattern. writeToParcel, the Parcel
 * constructor and readFromParcel must all handle the same twenty fields in the same order, and
 * CREATOR lets the framework rebuild instances.
 */
package com.solmelio.gansu.dao.model.others;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;
import com.solmelio.gansu.dao.model.response.news.EntryDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.SurveyDetailResult;
import com.solmelio.gansu.dao.model.response.news.VoteDetailResult;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailResult;

public class ShareInfo implements Parcelable {

    /**
     * All fields are public and also have accessors, so they can be changed without going through
     * a setter; the factories mix both styles, for example isPay is assigned directly.
     */
    public String shareUrl;
    public String shareTitle;
    public String shareSummary;
    public String sharePic;
    /**
     * Parceled through writeParcelable and read back with Bitmap's class loader; no factory sets
     * it, so it stays null unless setBitmap is called.
     */
    public Bitmap bitmap;
    public String id;
    /**
     * No factory fills channelId; it is only set through setChannelId or from a Parcel.
     */
    public String channelId;
    public String pubTime;
    /**
     * Each factory either copies the source's content type or fixes a number (6, 7, 8, 9 or 10);
     * getTagStr branches on this value.
     */
    public int type;
    public String mediaId;
    public int liveState;
    public String reporter;
    public String editor;
    public String coverImg;
    public int mListPattern;
    public int isCollect;
    public int mediaCheckState;

    /**
     * Defaults to false and is parceled as a single byte, 1 for true and 0 for false.
     */
    public boolean hideReport;

    //直播开始时间
    public String begintime;

    //是否付费内容
    public boolean isPay;

    public ShareInfo() {

    }

    /**
     * Always returns an empty string; reporter and editor are kept in their own fields and are not
     * used here.
     */
    public String getAuthor(){
        return "";
    }

    /**
     * Returns null for a null bean; otherwise a new instance with link, title, summary, share
     * picture, time, content type, id, reporter, editor, cover, list pattern and collect flag
     * copied, while isPay, liveState, mediaId and begintime keep their defaults.
     */
    public static ShareInfo getShareInfo(NewsArticleBean articleBean) {
        if (articleBean != null) {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setShareUrl(articleBean.getUrl());
            shareInfo.setShareTitle(articleBean.getTitle());
            shareInfo.setShareSummary(articleBean.getDescription());
            shareInfo.setSharePic(articleBean.getMSharePic_s());
            shareInfo.setPubTime(articleBean.getPublishTime());
            shareInfo.setType(articleBean.getContentType());
            shareInfo.setId(articleBean.getId());
            shareInfo.setReporter(articleBean.getReporterNames());
            shareInfo.setEditor(articleBean.getUserName());
            shareInfo.setCoverImg(articleBean.getPosterCoverImg());
            shareInfo.setmListPattern(articleBean.getMListpattern());
            shareInfo.setIsCollect(articleBean.getIsCollect());
            return shareInfo;
        }
        return null;
    }

    public static ShareInfo getShareInfo(ArticleDetailResult articleBean) {
        if (articleBean != null) {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setShareUrl(articleBean.getUrl());
            shareInfo.setShareTitle(articleBean.getTitle());
            shareInfo.setShareSummary(articleBean.getDescription());
            shareInfo.setSharePic(articleBean.getMSharePic_s());
            shareInfo.setPubTime(articleBean.getPublishTime());
            shareInfo.setType(articleBean.getContentType());
            shareInfo.setId(articleBean.getId());
            // Only a strictly positive pay amount marks the item as paid; an amount of 0 or below
            // leaves isPay at its default false.
            if (articleBean.getPayAmount() > 0) {
                shareInfo.isPay = true;
            }
            shareInfo.setReporter(articleBean.getReporterNames());
            shareInfo.setEditor(articleBean.getUserName());
            shareInfo.setCoverImg(articleBean.getPosterCoverImg());
            shareInfo.setmListPattern(articleBean.getMListpattern());
            shareInfo.setIsCollect(articleBean.getIsCollect());
            return shareInfo;
        }
        return null;
    }


    public static ShareInfo getShareInfo(NewsLiveBean liveBean) {
        if (liveBean != null) {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setShareUrl(liveBean.getUrl());
            shareInfo.setShareTitle(liveBean.getTitle());
            shareInfo.setShareSummary(liveBean.getDescription());
            shareInfo.setSharePic(liveBean.getMSharePic_s());
            shareInfo.setPubTime(liveBean.getPublishTime());
            // Type is fixed at 7 rather than read from the bean, and getTagStr maps 7 to the
            // preview or live label depending on liveState.
            shareInfo.setType(7);
            shareInfo.setId(liveBean.getId());
            // The bean's state goes into liveState; getTagStr shows the preview label only when it
            // equals 1.
            shareInfo.setLiveState(liveBean.getState());
            shareInfo.setReporter(liveBean.getReporterName());
            shareInfo.setCoverImg(liveBean.getPosterCoverImg());
            shareInfo.setmListPattern(liveBean.getMListpattern());
            shareInfo.setIsCollect(liveBean.getIsCollect());
            // Among the factories only this one fills begintime; every other source leaves it
            // null.
            shareInfo.setBegintime(liveBean.getBegintime());
            return shareInfo;
        }
        return null;
    }

    public static ShareInfo getShareInfo(TopicDetailResult articleBean) {
        if (articleBean != null) {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setShareUrl(articleBean.getUrl());
            shareInfo.setShareTitle(articleBean.getTitle());
            shareInfo.setShareSummary(articleBean.getDescription());
            shareInfo.setSharePic(articleBean.getMSharePic_s());
            shareInfo.setPubTime(articleBean.getPublishTime());
            // Type is fixed at 6; unlike the article overloads this one sets no reporter, collect
            // flag or pay flag, and the cover comes from getMCoverImg instead of a poster cover.
            shareInfo.setType(6);
            shareInfo.setId(articleBean.getId());
            shareInfo.setEditor(articleBean.getUserName());
            shareInfo.setCoverImg(articleBean.getMCoverImg());
            shareInfo.setmListPattern(articleBean.getMListpattern());
            return shareInfo;
        }
        return null;
    }

    public static ShareInfo getShareInfo(MediaBean articleBean) {
        if (articleBean != null) {
            ShareInfo shareInfo = new ShareInfo();

            shareInfo.setShareUrl(articleBean.getUrl());
            shareInfo.setShareTitle(articleBean.getTitle());
            shareInfo.setShareSummary(articleBean.getDescription());
            // Media beans use getSharePic_s; no cover image or list pattern is copied, so
            // getCoverImg returns an empty string and getImgRatio returns null for these.
            shareInfo.setSharePic(articleBean.getSharePic_s());
            shareInfo.setPubTime(articleBean.getPublishTime());
            // Same rule as the article detail overload but on price: a price of 0 leaves isPay
            // false, while a price of 1 sets it.
            if (articleBean.getPrice() > 0) {
                shareInfo.isPay = true;
            }

            shareInfo.setType(articleBean.getContentType());
            shareInfo.setId(articleBean.getId());
            shareInfo.setMediaId(articleBean.getMediaId());
            shareInfo.setIsCollect(articleBean.getIsCollect());
            // The media bean's state is stored as mediaCheckState here, whereas the live overload
            // stores its state as liveState.
            shareInfo.setMediaCheckState(articleBean.getState());
            return shareInfo;
        }
        return null;
    }

    public static ShareInfo getShareInfo(VoteDetailResult articleBean) {
        if (articleBean != null) {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setShareUrl(articleBean.getUrl());
            shareInfo.setShareTitle(articleBean.getTitle());
            // TextUtils.isEmpty treats both null and an empty string as empty, so a vote with no
            // introduction text shares its title as the summary.
            shareInfo.setShareSummary(TextUtils.isEmpty(articleBean.getIntroduceTxt()) ? articleBean.getTitle() : articleBean.getIntroduceTxt());
            shareInfo.setPubTime(articleBean.getPublishTime());
            shareInfo.setType(8);
            shareInfo.setId(articleBean.getId());
            shareInfo.setCoverImg(articleBean.getPosterCoverImg());
            // The poster cover doubles as the share picture, since no separate share picture is
            // read from the vote result.
            shareInfo.setSharePic(articleBean.getPosterCoverImg());
            shareInfo.setmListPattern(articleBean.getmListpattern());
            return shareInfo;
        }
        return null;
    }

    public static ShareInfo getShareInfo(EntryDetailResult articleBean) {
        if (articleBean != null) {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setShareUrl(articleBean.getUrl());
            shareInfo.setShareTitle(articleBean.getTitle());
            // The title is reused as the summary, and no share picture is set, so sharePic stays
            // null.
            shareInfo.setShareSummary(articleBean.getTitle());
            shareInfo.setPubTime(articleBean.getPublishTime());
            shareInfo.setType(9);
            shareInfo.setId(articleBean.getId());
            shareInfo.setCoverImg(articleBean.getPosterCoverImg());
            shareInfo.setmListPattern(articleBean.getmListpattern());
            return shareInfo;
        }
        return null;
    }

    public static ShareInfo getShareInfo(SurveyDetailResult articleBean) {
        if (articleBean != null) {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setShareUrl(articleBean.getUrl());
            shareInfo.setShareTitle(articleBean.getTitle());
            // As for entries, the title stands in for the summary, sharePic stays null and the
            // type is fixed at 10.
            shareInfo.setShareSummary(articleBean.getTitle());
            shareInfo.setPubTime(articleBean.getPublishTime());
            shareInfo.setType(10);
            shareInfo.setId(articleBean.getId());
            shareInfo.setCoverImg(articleBean.getPosterCoverImg());
            shareInfo.setmListPattern(articleBean.getmListpattern());
            return shareInfo;
        }
        return null;
    }

    public static ShareInfo getShareInfo(RtfChannelBean articleBean) {
            // Only link, channel name as title, type and id are copied; hideReport is set to false
            // explicitly, which matches its default.
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setShareUrl(articleBean.getShareUrl());
            shareInfo.setShareTitle(articleBean.getChannelName());
            shareInfo.setType(articleBean.getType());
            shareInfo.setId(articleBean.getId());
            shareInfo.setHideReport(false);

            return shareInfo;
    }

    /**
     * Maps type to a short Chinese tag: 2 gallery, 4 video, 5 audio, 10 questionnaire, 8 vote, 6
     * topic, 9 sign-up; any other type, such as 1 or 3, returns null, so callers must handle a
     * missing tag.
     */
    public String getTagStr() {
        if (type == 2) {
            return "图集";
        } else if (type == 4) {
            return "视频";
        } else if (type == 5) {
            return "音频";
        } else if (type == 10) {
            return "问卷";
        } else if (type == 8) {
            return "投票";
        } else if (type == 7) {
            // For type 7, liveState 1 gives the preview tag and every other value, including the
            // default 0, gives the live tag.
            return liveState == 1 ? "预告" : "直播";
        } else if (type == 6) {
            return "专题";
        } else if (type == 9) {
            return "报名";
        }
        return null;
    }

    /**
     * 根据图片样式设置图片比例
     */
    public String getImgRatio() {
        // Starts as null so that patterns without a case, such as 0, 4, 8 or 9, return null.
        String ratio = null;
        // Patterns 1, 3, 5 and 6 fall through to one shared case and all get 3:2; 2 gives 2:1, 7
        // gives 4:1 and 10 gives 16:9.
        switch (mListPattern) {
            case 1:
            case 3:
            case 5:
            case 6: {
                ratio = "3:2";
            }
            break;
            case 2: {
                ratio = "2:1";
            }
            break;
            case 7: {
                ratio = "4:1";
            }
            break;
            // Here the break sits inside the braces while the other cases put it after them; both
            // end the switch the same way.
            case 10:{
                ratio = "16:9";
                break;
            }
        }

        return ratio;
    }

    public int getMarginTop() {
        // Pattern 7, the 4:1 ratio in getImgRatio, gets a margin of -30; every other pattern gets
        // -60.
        if (mListPattern == 7) {
            return -30;
        } else {
            return -60;
        }
    }

    public String getCoverImg() {
        // Maps a null cover to an empty string, so callers never see null even when the factory
        // left it unset, as for media beans.
        return coverImg == null ? "" : coverImg;
    }

    public String getBegintime() {
        return begintime;
    }

    public boolean isPay() {
        return isPay;
    }

    public void setPay(boolean isPay) {
        this.isPay = isPay;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getLiveState() {
        return liveState;
    }

    public int getMediaCheckState() {
        return mediaCheckState;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getPubTime() {
        return pubTime;
    }

    public int getType() {
        return type;
    }

    public int getmListPattern() {
        return mListPattern;
    }

    /**
     * Refills this existing instance in the same order as the Parcel constructor and
     * writeToParcel; changing the order or adding a field means editing all three together, or
     * later fields read the wrong values.
     */
    public void readFromParcel(Parcel source) {
        this.shareUrl = source.readString();
        this.shareTitle = source.readString();
        this.shareSummary = source.readString();
        this.sharePic = source.readString();
        // Reads the bitmap slot written by writeParcelable, which may be null, using Bitmap's
        // class loader to recreate it.
        this.bitmap = source.readParcelable(Bitmap.class.getClassLoader());
        this.id = source.readString();
        this.channelId = source.readString();
        this.pubTime = source.readString();
        this.type = source.readInt();
        this.mediaId = source.readString();
        this.liveState = source.readInt();
        this.reporter = source.readString();
        this.editor = source.readString();
        this.coverImg = source.readString();
        this.mListPattern = source.readInt();
        this.isCollect = source.readInt();
        this.mediaCheckState = source.readInt();
        // Booleans travel as one byte each, and any non-zero byte reads back as true.
        this.hideReport = source.readByte() != 0;
        this.begintime = source.readString();
        this.isPay = source.readByte() != 0;
    }

    public String getReporter() {
        return reporter;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setMediaCheckState(int mediaCheckState) {
        this.mediaCheckState = mediaCheckState;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setReporter(String reporter) {
        this.reporter = reporter;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getId() {
        return id;
    }

    public String getShareSummary() {
        return shareSummary;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShareSummary(String shareSummary) {
        this.shareSummary = shareSummary;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public void setmListPattern(int mListPattern) {
        this.mListPattern = mListPattern;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public boolean isHideReport() {
        return hideReport;
    }

    public void setHideReport(boolean hideReport) {
        this.hideReport = hideReport;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public void setLiveState(int liveState) {

        this.liveState = liveState;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the Parcel layout: four strings, the bitmap, then the
        // remaining strings, ints and bytes exactly as the Parcel constructor and readFromParcel
        // read them.
        dest.writeString(this.shareUrl);
        dest.writeString(this.shareTitle);
        dest.writeString(this.shareSummary);
        dest.writeString(this.sharePic);
        dest.writeParcelable(this.bitmap, flags);
        dest.writeString(this.id);
        dest.writeString(this.channelId);
        dest.writeString(this.pubTime);
        dest.writeInt(this.type);
        dest.writeString(this.mediaId);
        dest.writeInt(this.liveState);
        dest.writeString(this.reporter);
        dest.writeString(this.editor);
        dest.writeString(this.coverImg);
        dest.writeInt(this.mListPattern);
        dest.writeInt(this.isCollect);
        dest.writeInt(this.mediaCheckState);
        dest.writeByte(this.hideReport ? (byte) 1 : (byte) 0);
        dest.writeString(this.begintime);
        dest.writeByte(this.isPay ? (byte) 1 : (byte) 0);
    }

    /**
     * Used by CREATOR; it repeats readFromParcel's field order, so the two must be kept identical.
     */
    protected ShareInfo(Parcel in) {
        this.shareUrl = in.readString();
        this.shareTitle = in.readString();
        this.shareSummary = in.readString();
        this.sharePic = in.readString();
        this.bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.id = in.readString();
        this.channelId = in.readString();
        this.pubTime = in.readString();
        this.type = in.readInt();
        this.mediaId = in.readString();
        this.liveState = in.readInt();
        this.reporter = in.readString();
        this.editor = in.readString();
        this.coverImg = in.readString();
        this.mListPattern = in.readInt();
        this.isCollect = in.readInt();
        this.mediaCheckState = in.readInt();
        this.hideReport = in.readByte() != 0;
        this.begintime = in.readString();
        this.isPay = in.readByte() != 0;
    }

    /**
     * The Android framework looks up this static CREATOR field by name to rebuild ShareInfo
     * objects and arrays from a Parcel.
     */
    public static final Creator<ShareInfo> CREATOR = new Creator<ShareInfo>() {
        @Override
        public ShareInfo createFromParcel(Parcel source) {
            return new ShareInfo(source);
        }

        @Override
        public ShareInfo[] newArray(int size) {
            return new ShareInfo[size];
        }
    };
}
