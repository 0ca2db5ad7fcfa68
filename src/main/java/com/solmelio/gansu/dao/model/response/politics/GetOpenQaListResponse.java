/*
 * A paged BaseResponse holding QaBean items together with the current page number and the page
 * count. In a Parcel it stores the base data, then pageNum, the list and pages, and the Parcel
 * constructor reads them back in that same sequence.
 */
package com.solmelio.gansu.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class GetOpenQaListResponse extends BaseResponse {
    /**
     * Zero when never set or not present, because int fields default to 0.
     */
    private int pageNum;
    private List<QaBean> list;
    private int pages;

    public GetOpenQaListResponse() {
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public List<QaBean> getList() {
        return list;
    }

    public void setList(List<QaBean> list) {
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
        // The list sits between the two ints, so the reader must take pageNum, then the list, then
        // pages. Reading pages before the list would misalign the values that follow, and no error
        // would be raised.
        dest.writeInt(this.pageNum);
        dest.writeTypedList(this.list);
        dest.writeInt(this.pages);
    }

    protected GetOpenQaListResponse(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.list = in.createTypedArrayList(QaBean.CREATOR);
        this.pages = in.readInt();
    }

    public static final Creator<GetOpenQaListResponse> CREATOR = new Creator<GetOpenQaListResponse>() {
        @Override
        public GetOpenQaListResponse createFromParcel(Parcel source) {
            return new GetOpenQaListResponse(source);
        }

        @Override
        public GetOpenQaListResponse[] newArray(int size) {
            return new GetOpenQaListResponse[size];
        }
    };
}
