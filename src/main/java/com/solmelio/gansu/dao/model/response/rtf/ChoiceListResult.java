/*
 * Holds one page of ProgramBean items together with two paging ints, pageNum and pages, on top of
 * the shared response fields. writeToParcel writes the base fields, then the list, then the two
 * ints. The constructor reads them in exactly that order and rebuilds the items with
 * ProgramBean.CREATOR.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class ChoiceListResult extends BaseResponse {
    private List<ProgramBean> list;
    /**
     * Both page numbers are stored as given; nothing here keeps pageNum within 1..pages or any
     * other range.
     */
    private int pageNum;
    private int pages;

    public ChoiceListResult() {
    }

    public List<ProgramBean> getList() {
        return list;
    }

    public void setList(List<ProgramBean> list) {
        this.list = list;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pages);
    }

    protected ChoiceListResult(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(ProgramBean.CREATOR);
        // The ints come after the whole list, so they can only be reached once the list is fully
        // read. For example, a 3-item list needs 3 complete ProgramBean reads first.
        this.pageNum = in.readInt();
        this.pages = in.readInt();
    }

    public static final Creator<ChoiceListResult> CREATOR = new Creator<ChoiceListResult>() {
        @Override
        public ChoiceListResult createFromParcel(Parcel source) {
            return new ChoiceListResult(source);
        }

        @Override
        public ChoiceListResult[] newArray(int size) {
            return new ChoiceListResult[size];
        }
    };
}
