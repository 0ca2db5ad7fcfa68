/*
 * Carries a list of BurstBean items plus two paging integers, pageNum and pages, on top of the
 * BaseResponse fields, and moves them between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor follow one fixed order: the parent's fields first, then pageNum, the
 * list, then pages.
 */
package com.solmelio.gansu.dao.model.response.burst;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class MyBurstResult extends BaseResponse {
    private int pageNum;
    private List<BurstBean> list;
    private int pages;

    public MyBurstResult() {
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public List<BurstBean> getList() {
        return list;
    }

    public void setList(List<BurstBean> list) {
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
        // The parent writes first so that super(in) in the Parcel constructor reads exactly those
        // bytes before pageNum is read.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeTypedList(this.list);
        dest.writeInt(this.pages);
    }

    protected MyBurstResult(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        // When the list was null, writeTypedList stored a marker for it, so this returns null
        // rather than an empty list.
        this.list = in.createTypedArrayList(BurstBean.CREATOR);
        this.pages = in.readInt();
    }

    /**
     * Android looks up this public static field by the name CREATOR when it rebuilds the object
     * from a Parcel. It calls the protected Parcel constructor.
     */
    public static final Creator<MyBurstResult> CREATOR = new Creator<MyBurstResult>() {
        @Override
        public MyBurstResult createFromParcel(Parcel source) {
            return new MyBurstResult(source);
        }

        @Override
        public MyBurstResult[] newArray(int size) {
            return new MyBurstResult[size];
        }
    };
}
