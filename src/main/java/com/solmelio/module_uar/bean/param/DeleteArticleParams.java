/*
 * Carries a list of article references for a delete request, on top of the UarBaseParams fields;
 * each reference is a source, channel and article id triple. The list is parcelled after the base
 * fields through writeList and readList, which marshal each ArticleRef as a Serializable value.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeleteArticleParams extends UarBaseParams {

    public List<ArticleRef> ids;

    public DeleteArticleParams() {

    }


    /**
     * A fresh ArrayList is filled and assigned every time, so after unparcelling ids is never
     * null.
     */
    public DeleteArticleParams(Parcel in) {
        super(in);
        List<ArticleRef> list = new ArrayList<>();
        in.readList(list, ArticleRef.class.getClassLoader());
        this.ids = list;
    }

    public static final Parcelable.Creator<DeleteArticleParams> CREATOR = new Parcelable.Creator<DeleteArticleParams>() {
        @Override
        public DeleteArticleParams createFromParcel(Parcel in) {
            return new DeleteArticleParams(in);
        }

        @Override
        public DeleteArticleParams[] newArray(int size) {
            return new DeleteArticleParams[size];
        }
    };

    public List<ArticleRef> getIds() {
        return ids;
    }

    public void setIds(List<ArticleRef> ids) {
        this.ids = ids;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each element of ids must be an ArticleRef or another type that writeValue can handle.
        // Otherwise, writing the parcel fails at runtime.
        dest.writeList(this.ids);
    }

    // Serializable so that writeList/readList can marshal the entries
    public static class ArticleRef implements Serializable {

        public String sourceId;
        public String channelId;
        public String articleId;

        public String getSourceId() {
            return sourceId;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getArticleId() {
            return articleId;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setArticleId(String articleId) {
            this.articleId = articleId;
        }
    }
}
