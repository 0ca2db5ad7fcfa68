package com.solmelio.gansu.common.base;

import android.os.Parcel;

/**
 * Base of the paged list replies.
 */
public class BaseListResponse extends BaseResponse {

    /** The page this reply holds (1-based) and how many pages the list has. */
    private int pageNum;
    private int pages;
    /** How many items the whole list has. */
    private int total;
    /** How many items a page holds. */
    private int pageSize;

    public BaseListResponse() {
    }

    protected BaseListResponse(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pages = in.readInt();
        this.total = in.readInt();
        this.pageSize = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pages);
        dest.writeInt(this.total);
        dest.writeInt(this.pageSize);
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
