/*
 * Holds one page of category groups, each a VodCategoryListResult, with pageNum and pages
 * counters, on top of the BaseResponse fields. Parceling nests: this class writes its base fields
 * and pageNum, hands each category to that category's own writeToParcel through writeTypedList,
 * then writes pages. Reading mirrors that sequence.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class VodProgramBaseResult extends BaseResponse {
    private int pageNum;
    private List<VodCategoryListResult> list;
    private int pages;

    public VodProgramBaseResult() {
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public List<VodCategoryListResult> getList() {
        return list;
    }

    public void setList(List<VodCategoryListResult> list) {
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
        dest.writeInt(this.pageNum);
        // For a list of two categories, the parcel holds the count 2 followed by each category's
        // full field sequence in turn, so pages is reachable only after both nested objects have
        // been read completely.
        dest.writeTypedList(this.list);
        dest.writeInt(this.pages);
    }

    protected VodProgramBaseResult(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.list = in.createTypedArrayList(VodCategoryListResult.CREATOR);
        this.pages = in.readInt();
    }

    public static final Creator<VodProgramBaseResult> CREATOR = new Creator<VodProgramBaseResult>() {
        @Override
        public VodProgramBaseResult createFromParcel(Parcel source) {
            return new VodProgramBaseResult(source);
        }

        @Override
        public VodProgramBaseResult[] newArray(int size) {
            return new VodProgramBaseResult[size];
        }
    };
}
