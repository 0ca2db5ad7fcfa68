/*
 * Extends NewsArticleBean with an HTML description, a visit count, an int isAiGenerated value and
 * two lists of related NewsItemBean entries. Its Parcel layout is whatever NewsArticleBean writes,
 * followed by these five fields. The protected constructor reads them back in the same order after
 * super(in). A second public constructor builds an instance that carries only a success flag.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ArticleDetailResult extends NewsArticleBean {
    private String htmlDescription;
    private int visitCount;
    private int isAiGenerated;
    private List<NewsItemBean> relateNews;
    private List<NewsItemBean> relateTopic;

    public ArticleDetailResult() {
    }

    /**
     * Sets the inherited _success field and leaves every field of this class at its default: null
     * strings and lists, and zero for the ints.
     */
    public ArticleDetailResult(boolean success) {
        this._success = success;
    }

    public String getHtmlDescription() {
        return htmlDescription;
    }

    public void setHtmlDescription(String htmlDescription) {
        this.htmlDescription = htmlDescription;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public int getIsAiGenerated() {
        return isAiGenerated;
    }

    public void setIsAiGenerated(int isAiGenerated) {
        this.isAiGenerated = isAiGenerated;
    }

    public List<NewsItemBean> getRelateNews() {
        return relateNews;
    }

    public void setRelateNews(List<NewsItemBean> relateNews) {
        this.relateNews = relateNews;
    }

    public List<NewsItemBean> getRelateTopic() {
        return relateTopic;
    }

    public void setRelateTopic(List<NewsItemBean> relateTopic) {
        this.relateTopic = relateTopic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.htmlDescription);
        dest.writeInt(this.visitCount);
        dest.writeInt(this.isAiGenerated);
        // relateNews is written before relateTopic, and both hold NewsItemBean, so the reader must
        // keep that order or the two lists trade places. Null lists are written as a marker and
        // read back as null.
        dest.writeTypedList(this.relateNews);
        dest.writeTypedList(this.relateTopic);
    }

    protected ArticleDetailResult(Parcel in) {
        super(in);
        this.htmlDescription = in.readString();
        this.visitCount = in.readInt();
        this.isAiGenerated = in.readInt();
        this.relateNews = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.relateTopic = in.createTypedArrayList(NewsItemBean.CREATOR);
    }

    public static final Creator<ArticleDetailResult> CREATOR = new Creator<ArticleDetailResult>() {
        @Override
        public ArticleDetailResult createFromParcel(Parcel source) {
            return new ArticleDetailResult(source);
        }

        @Override
        public ArticleDetailResult[] newArray(int size) {
            return new ArticleDetailResult[size];
        }
    };
}
