/*
 * Paged response of points detail records, with the user's grade and points total alongside the
 * paging counters. After the BaseResponse fields, the parcel layout is grade, integral, the
 * IntegralDetailResponse list, then six paging ints. The private constructor, reached only through
 * CREATOR, reads them back in exactly that order.
 */
package com.solmelio.gansu.dao.model.response.integral;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.ArrayList;

public class IntegralDetailBaseResponse extends BaseResponse {
    /**
     * Held as a String here, whereas IntegralDaysTaskResponse holds grade as an int.
     */
    private String grade;
    private int integral;
    /**
     * Declared as ArrayList, which matches the type that createTypedArrayList returns.
     */
    private ArrayList<IntegralDetailResponse> list;
    /**
     * Paging values are stored as received; nothing in this class checks them against each other
     * or against the list size.
     */
    private int navigateFirstPage;
    private int navigateLastPage;
    private int pageNum;
    private int pageSize;
    private int pages;
    private int total;

    public String getGrade() {
        return grade;
    }

    public int getIntegral() {
        return integral;
    }

    public ArrayList<IntegralDetailResponse> getList() {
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

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setList(ArrayList<IntegralDetailResponse> list) {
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

    public IntegralDetailBaseResponse() {
    }

    /**
     * Private, so instances built from a Parcel come only through CREATOR. The six trailing ints
     * have no markers, so reading one too few or too many shifts every later value; for example,
     * pageSize would land in pageNum.
     */
    private IntegralDetailBaseResponse(Parcel in) {
        super(in);
        this.grade = in.readString();
        this.integral = in.readInt();
        this.list = in.createTypedArrayList(IntegralDetailResponse.CREATOR);

        this.navigateFirstPage = in.readInt();
        this.navigateLastPage = in.readInt();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.pages = in.readInt();
        this.total = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.grade);
        dest.writeInt(this.integral);
        // Each element goes through IntegralDetailResponse.writeToParcel, which also writes that
        // element's BaseResponse fields before its own.
        dest.writeTypedList(this.list);
        dest.writeInt(this.navigateFirstPage);
        dest.writeInt(this.navigateLastPage);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.pages);
        dest.writeInt(this.total);
    }

    public static final Parcelable.Creator<IntegralDetailBaseResponse> CREATOR = new Parcelable.Creator<IntegralDetailBaseResponse>() {
        @Override
        public IntegralDetailBaseResponse createFromParcel(Parcel source) {
            return new IntegralDetailBaseResponse(source);
        }

        @Override
        public IntegralDetailBaseResponse[] newArray(int size) {
            return new IntegralDetailBaseResponse[size];
        }
    };
}
