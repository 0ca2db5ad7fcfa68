/*
 * Holds one page of RtfChannelBean entries plus six integer page counters on top of BaseResponse,
 * and moves the whole object across an Android Parcel. The parcel layout is the superclass data
 * first, then the six ints in declaration order, then the typed list. The Parcel constructor reads
 * back in that same order, so a new field must be written and read at the same position in both
 * places.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class RtfChannelListResponse extends BaseResponse {
    /**
     * Page counters carried with the list; this class only stores and parcels them and never
     * checks them against each other or against the list size.
     */
    private int navigateFirstPage;
    private int navigateLastPage;
    private int pageNum;
    private int pageSize;
    private int pages;
    private int total;
    private List<RtfChannelBean> list;

    public List<RtfChannelBean> getList() {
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

    public void setList(List<RtfChannelBean> list) {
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

    /**
     * Returns 0 because nothing parceled here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields must come first, matching the super(in) call in the Parcel
        // constructor; swapping the order would shift every read that follows.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.navigateFirstPage);
        dest.writeInt(this.navigateLastPage);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.pages);
        dest.writeInt(this.total);
        // Each element is flattened through its own writeToParcel; a null list is written as a
        // marker and reads back as null rather than as an empty list.
        dest.writeTypedList(list);
    }

    /**
     * Used by Android to rebuild instances from a Parcel; newArray returns an array of nulls for
     * the caller to fill.
     */
    public static final Parcelable.Creator<RtfChannelListResponse> CREATOR = new Parcelable.Creator<RtfChannelListResponse>() {
        @Override
        public RtfChannelListResponse createFromParcel(Parcel source) {
            return new RtfChannelListResponse(source);
        }

        @Override
        public RtfChannelListResponse[] newArray(int size) {
            return new RtfChannelListResponse[size];
        }
    };

    public RtfChannelListResponse() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: superclass data, the six ints, then the
     * list rebuilt with RtfChannelBean.CREATOR.
     */
    protected RtfChannelListResponse(Parcel in) {
        super(in);
        this.navigateFirstPage = in.readInt();
        this.navigateLastPage = in.readInt();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.pages = in.readInt();
        this.total = in.readInt();
        this.list = in.createTypedArrayList(RtfChannelBean.CREATOR);
    }
}
