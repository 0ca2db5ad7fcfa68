/*
 * Bundles the parts of one detail response: an article detail, a topic detail, a live item and a
 * comment list. Each part starts as null until it is set. writeToParcel writes the parent's data
 * and then each part as a nested Parcelable. The protected constructor reads them back in the same
 * order, each with its own class loader, and a part written as null comes back as null.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailResult;

public class NewsDetailResult extends BaseResponse {
    private ArticleDetailResult articleDetailResult;
    private TopicDetailResult topicDetailResult;
    private NewsLiveBean liveDetailResult;
    private CommentListResult commentListResult;

    public NewsDetailResult() {
    }

    public ArticleDetailResult getArticleDetailResult() {
        return articleDetailResult;
    }

    public void setArticleDetailResult(ArticleDetailResult articleDetailResult) {
        this.articleDetailResult = articleDetailResult;
    }

    public TopicDetailResult getTopicDetailResult() {
        return topicDetailResult;
    }

    public void setTopicDetailResult(TopicDetailResult topicDetailResult) {
        this.topicDetailResult = topicDetailResult;
    }

    public NewsLiveBean getLiveDetailResult() {
        return liveDetailResult;
    }

    public void setLiveDetailResult(NewsLiveBean liveDetailResult) {
        this.liveDetailResult = liveDetailResult;
    }

    public CommentListResult getCommentListResult() {
        return commentListResult;
    }

    public void setCommentListResult(CommentListResult commentListResult) {
        this.commentListResult = commentListResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each writeParcelable records the part's class name before its fields, so readParcelable
        // can pick the right CREATOR. The reader must still follow this order: article, topic,
        // live, then comment.
        dest.writeParcelable(this.articleDetailResult, flags);
        dest.writeParcelable(this.topicDetailResult, flags);
        dest.writeParcelable(this.liveDetailResult, flags);
        dest.writeParcelable(this.commentListResult, flags);
    }

    protected NewsDetailResult(Parcel in) {
        super(in);
        // Each call passes the class loader of the expected type so the framework can find that
        // class and its CREATOR.
        this.articleDetailResult = in.readParcelable(ArticleDetailResult.class.getClassLoader());
        this.topicDetailResult = in.readParcelable(TopicDetailResult.class.getClassLoader());
        this.liveDetailResult = in.readParcelable(NewsLiveBean.class.getClassLoader());
        this.commentListResult = in.readParcelable(CommentListResult.class.getClassLoader());
    }

    public static final Creator<NewsDetailResult> CREATOR = new Creator<NewsDetailResult>() {
        @Override
        public NewsDetailResult createFromParcel(Parcel source) {
            return new NewsDetailResult(source);
        }

        @Override
        public NewsDetailResult[] newArray(int size) {
            return new NewsDetailResult[size];
        }
    };
}
