/*
 * Describes one category of on-demand programs (its name, id, a total count and a list of
 * ProgramBean entries) on top of the BaseResponse fields. writeToParcel lays these out as base
 * fields, category, total, program list, then categoryId, and the Parcel constructor reads them
 * back in exactly that sequence. VodProgramBaseResult uses this class as its list element type, so
 * this CREATOR runs once per category when that outer object is unparceled.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class VodCategoryListResult extends BaseResponse {
    private String category;
    /**
     * Stored separately from programList and never derived from it; nothing here keeps it equal to
     * programList.size().
     */
    private int total;
    private List<ProgramBean> programList;
    private String categoryId;

    public VodCategoryListResult() {
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ProgramBean> getProgramList() {
        return programList;
    }

    public void setProgramList(List<ProgramBean> programList) {
        this.programList = programList;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.category);
        dest.writeInt(this.total);
        dest.writeTypedList(this.programList);
        dest.writeString(this.categoryId);
    }

    protected VodCategoryListResult(Parcel in) {
        super(in);
        this.category = in.readString();
        this.total = in.readInt();
        this.programList = in.createTypedArrayList(ProgramBean.CREATOR);
        // Read last because it was written last, after the program list. Moving categoryId next to
        // category on only one side would shift every field after it.
        this.categoryId = in.readString();
    }

    public static final Creator<VodCategoryListResult> CREATOR = new Creator<VodCategoryListResult>() {
        @Override
        public VodCategoryListResult createFromParcel(Parcel source) {
            return new VodCategoryListResult(source);
        }

        @Override
        public VodCategoryListResult[] newArray(int size) {
            return new VodCategoryListResult[size];
        }
    };
}
