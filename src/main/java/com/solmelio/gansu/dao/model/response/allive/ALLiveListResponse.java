/*
 * Holds a page count and a list of AlLiveDetailResponse entries on top of BaseResponse. Parcelling
 * writes the parent's fields, then pages, then the list, with each entry serialized by its own
 * writeToParcel. The constructor reads the values in that order and rebuilds the entries with
 * AlLiveDetailResponse.CREATOR.
 */
package com.solmelio.gansu.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class ALLiveListResponse extends BaseResponse {
    private int pages;
    private List<AlLiveDetailResponse> list;

    public ALLiveListResponse() {
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<AlLiveDetailResponse> getList() {
        return list;
    }

    public void setList(List<AlLiveDetailResponse> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pages);
        // Each element is itself a BaseResponse subclass, so every entry in the Parcel carries its
        // own parent fields before its fourteen values.
        dest.writeTypedList(this.list);
    }

    protected ALLiveListResponse(Parcel in) {
        super(in);
        this.pages = in.readInt();
        // A list written as null comes back null here, not empty, so callers of getList must allow
        // for null.
        this.list = in.createTypedArrayList(AlLiveDetailResponse.CREATOR);
    }

    public static final Creator<ALLiveListResponse> CREATOR = new Creator<ALLiveListResponse>() {
        @Override
        public ALLiveListResponse createFromParcel(Parcel source) {
            return new ALLiveListResponse(source);
        }

        @Override
        public ALLiveListResponse[] newArray(int size) {
            return new ALLiveListResponse[size];
        }
    };
}
