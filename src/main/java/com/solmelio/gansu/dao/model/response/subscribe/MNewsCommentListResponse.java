package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseListResponse;

import java.util.List;

/**
 * A list of comments. The BaseListResponse part is parceled before the list.
 */
public class MNewsCommentListResponse extends BaseListResponse {
    public MNewsCommentListResponse() {
    }

    private List<MNewsCommentResponse> list;

    // Page count and total number of comments of the query (pages drives load-more).
    private int pages;
    private int total;

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public List<MNewsCommentResponse> getList() {
        return list;
    }

    public void setList(List<MNewsCommentResponse> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes no class names, so reading uses MNewsCommentResponse.CREATOR
        // directly. A null list comes back as null.
        dest.writeTypedList(this.list);
        dest.writeInt(this.pages);
        dest.writeInt(this.total);
    }

    protected MNewsCommentListResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(MNewsCommentResponse.CREATOR);
        this.pages = in.readInt();
        this.total = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MNewsCommentListResponse> CREATOR = new Creator<MNewsCommentListResponse>() {
        @Override
        public MNewsCommentListResponse createFromParcel(Parcel source) {
            return new MNewsCommentListResponse(source);
        }

        @Override
        public MNewsCommentListResponse[] newArray(int size) {
            return new MNewsCommentListResponse[size];
        }
    };
}
