/*
 * Detail record for a topic: a link, titles, description, image paths, publish time, user name, a
 * list pattern, two lists of news items, a JSON path, a version number and an ischild value.
 * addUrl edits the stored link in place by appending query parameters, and the Parcel methods
 * flatten the base response data followed by every field in one fixed order. A second constructor
 * sets only the inherited _success value, for building a bare result that carries just that flag.
 */
package com.solmelio.gansu.dao.model.response.topic;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

import java.util.List;

public class TopicDetailResult extends BaseResponse {
    private String url;
    private String title;
    private String description;
    private String mSharePic_s;
    private String publishTime;
    private String id;
    private String userName;
    private String mCoverImg;
    private int mListpattern;
    private List<NewsItemBean> carouselList;
    private List<NewsItemBean> coverList;
    private String shorttitle;
    private String mTopicLogo;
    private String detailJsonPath;
    private long version;
    private int ischild;

    /**
     * Sets the inherited _success field directly and leaves every other field at its default, null
     * for strings and lists and 0 for numbers.
     */
    public TopicDetailResult(boolean success) {
        this._success = success;
    }

    public TopicDetailResult() {
    }

    /**
     * Appends name=value to url as a query parameter, so a shared link can point at one group.
     */
    public void addUrl(String name, String value) {
        // Without a link there is nothing to extend and without a name there is no parameter to
        // add, so the url is left unchanged.
        if (url == null || name == null) {
            return;
        }
        // The separator depends on whether the link already has a query: addUrl("group", "a b") on
        // "/topic/5" gives "/topic/5?group=a%20b", and a later addUrl("tab", "2") gives
        // "/topic/5?group=a%20b&tab=2". Only the value goes through Uri.encode; the name is
        // appended as given, and a null value leaves an empty value, as in "tab=". Calling again
        // with the same name appends the parameter a second time instead of replacing it.
        url = url + (url.contains("?") ? "&" : "?") + name + "=" + (value == null ? "" : Uri.encode(value));
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMSharePic_s() {
        return mSharePic_s;
    }

    public void setMSharePic_s(String mSharePic_s) {
        this.mSharePic_s = mSharePic_s;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMCoverImg() {
        return mCoverImg;
    }

    public void setMCoverImg(String mCoverImg) {
        this.mCoverImg = mCoverImg;
    }

    public int getMListpattern() {
        return mListpattern;
    }

    public void setMListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }

    public List<NewsItemBean> getCarouselList() {
        return carouselList;
    }

    public void setCarouselList(List<NewsItemBean> carouselList) {
        this.carouselList = carouselList;
    }

    public List<NewsItemBean> getCoverList() {
        return coverList;
    }

    public void setCoverList(List<NewsItemBean> coverList) {
        this.coverList = coverList;
    }

    public String getShorttitle() {
        return shorttitle;
    }

    public void setShorttitle(String shorttitle) {
        this.shorttitle = shorttitle;
    }

    public String getMTopicLogo() {
        return mTopicLogo;
    }

    public void setMTopicLogo(String mTopicLogo) {
        this.mTopicLogo = mTopicLogo;
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public void setDetailJsonPath(String detailJsonPath) {
        this.detailJsonPath = detailJsonPath;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public int getIschild() {
        return ischild;
    }

    public void setIschild(int ischild) {
        this.ischild = ischild;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base data first, then each field in the order below; the Parcel constructor reads in the
        // very same order, so a field added in one place must be added at the same spot in the
        // other.
        super.writeToParcel(dest, flags);
        dest.writeString(this.url);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.mSharePic_s);
        dest.writeString(this.publishTime);
        dest.writeString(this.id);
        dest.writeString(this.userName);
        dest.writeString(this.mCoverImg);
        dest.writeInt(this.mListpattern);
        // carouselList and coverList are both NewsItemBean lists written back to back, so swapping
        // their order in only one of the two methods would put each list's items into the other
        // field without any error.
        dest.writeTypedList(this.carouselList);
        dest.writeTypedList(this.coverList);
        dest.writeString(this.shorttitle);
        dest.writeString(this.mTopicLogo);
        dest.writeString(this.detailJsonPath);
        // version is a long and must be read with readLong; an int read would misalign every field
        // after it.
        dest.writeLong(this.version);
        dest.writeInt(this.ischild);
    }

    protected TopicDetailResult(Parcel in) {
        super(in);
        this.url = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.mSharePic_s = in.readString();
        this.publishTime = in.readString();
        this.id = in.readString();
        this.userName = in.readString();
        this.mCoverImg = in.readString();
        this.mListpattern = in.readInt();
        this.carouselList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.coverList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.shorttitle = in.readString();
        this.mTopicLogo = in.readString();
        this.detailJsonPath = in.readString();
        this.version = in.readLong();
        this.ischild = in.readInt();
    }

    public static final Creator<TopicDetailResult> CREATOR = new Creator<TopicDetailResult>() {
        @Override
        public TopicDetailResult createFromParcel(Parcel source) {
            return new TopicDetailResult(source);
        }

        @Override
        public TopicDetailResult[] newArray(int size) {
            return new TopicDetailResult[size];
        }
    };
}
