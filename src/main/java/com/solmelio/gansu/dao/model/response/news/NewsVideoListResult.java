/*
 * Holds a page of NewsArticleBean entries as a BaseResponse that can be parcelled. The parent's
 * fields travel first, and the typed list follows in the same order on both sides.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class NewsVideoListResult extends BaseResponse {
    private List<NewsArticleBean> list;

    public NewsVideoListResult() {
    }

    public List<NewsArticleBean> getList() {
        return list;
    }

    public void setList(List<NewsArticleBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList records the size and then each element's own writeToParcel output; a null
        // list is stored as length -1.
        dest.writeTypedList(this.list);
    }

    protected NewsVideoListResult(Parcel in) {
        super(in);
        // Returns null when the stored length is -1, so callers of getList must handle null as
        // well as an empty list.
        this.list = in.createTypedArrayList(NewsArticleBean.CREATOR);
    }

    public static final Creator<NewsVideoListResult> CREATOR = new Creator<NewsVideoListResult>() {
        @Override
        public NewsVideoListResult createFromParcel(Parcel source) {
            return new NewsVideoListResult(source);
        }

        @Override
        public NewsVideoListResult[] newArray(int size) {
            return new NewsVideoListResult[size];
        }
    };
}
