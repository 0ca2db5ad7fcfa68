/*
 * Holds one page of EntryBean records with its paging numbers, and parcels both. writeToParcel
 * writes the base portion, the six paging ints and then the list. The Parcel constructor reads
 * them in the same order and rebuilds each element through EntryBean.CREATOR, so the element
 * layout is the one that EntryBean.writeToParcel defines.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class EntryListResult extends BaseResponse {

    private int navigateFirstPage;
    private int navigateLastPage;
    private int pageNum;
    private int pageSize;
    private int pages;
    private int total;
    /**
     * Never set inside this class except from a Parcel, so it may be null; a null list round-trips
     * through the Parcel as null.
     */
    private List<EntryBean> list;

    public List<EntryBean> getList() {
        return list;
    }

    public int getNavigateFirstPage() {
        return navigateFirstPage;
    }

    public int getNavigateLastPage() {
        return navigateLastPage;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<EntryBean> list) {
        this.list = list;
    }

    public void setNavigateFirstPage(int navigateFirstPage) {
        this.navigateFirstPage = navigateFirstPage;
    }

    public void setNavigateLastPage(int navigateLastPage) {
        this.navigateLastPage = navigateLastPage;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public int describeContents ( ) {
        return 0;
    }

    public EntryListResult () {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.navigateFirstPage);
        dest.writeInt(this.navigateLastPage);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.pages);
        dest.writeInt(this.total);
        // writeTypedList records the element count, or -1 for a null list, and then has each
        // EntryBean write itself.
        dest.writeTypedList(this.list);
    }

    protected EntryListResult(Parcel in) {
        super(in);
        this.navigateFirstPage = in.readInt();
        this.navigateLastPage = in.readInt();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.pages = in.readInt();
        this.total = in.readInt();
        // createTypedArrayList reads that count back, returns null for -1, and builds each element
        // with EntryBean.CREATOR, so any change to EntryBean's parcel order applies here too.
        this.list = in.createTypedArrayList(EntryBean.CREATOR);
    }

    public static final Creator<EntryListResult> CREATOR = new Creator<EntryListResult> ( ) {
        @Override
        public EntryListResult createFromParcel(Parcel source) {
            return new EntryListResult(source);
        }

        @Override
        public EntryListResult[] newArray(int size) {
            return new EntryListResult[ size ];
        }
    };
}
