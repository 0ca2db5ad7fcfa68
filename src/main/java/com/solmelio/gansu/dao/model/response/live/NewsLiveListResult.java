/*
 * Holds a list of LiveItemBean entries and a page count over the inherited response fields. It
 * parcels them by writing the parent first, then the list, then the count. The protected
 * constructor reads them back in that order, and CREATOR hands that constructor to the framework.
 */
package com.solmelio.gansu.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class NewsLiveListResult extends BaseResponse {
    private List<LiveItemBean> list;
    private int pages;

    public NewsLiveListResult() {
    }

    public List<LiveItemBean> getList() {
        return list;
    }

    public void setList(List<LiveItemBean> list) {
        this.list = list;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeInt(this.pages);
    }

    protected NewsLiveListResult(Parcel in) {
        super(in);
        // Elements are rebuilt through LiveItemBean.CREATOR, which in turn restores each nested
        // NewsLiveBean. A list written as null stays null.
        this.list = in.createTypedArrayList(LiveItemBean.CREATOR);
        this.pages = in.readInt();
    }

    public static final Creator<NewsLiveListResult> CREATOR = new Creator<NewsLiveListResult>() {
        @Override
        public NewsLiveListResult createFromParcel(Parcel source) {
            return new NewsLiveListResult(source);
        }

        @Override
        public NewsLiveListResult[] newArray(int size) {
            return new NewsLiveListResult[size];
        }
    };
}
