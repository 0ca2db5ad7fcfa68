/*
 * Holds one page of DrawDetailBean items plus a nextPage flag on top of BaseResponse, and lets it
 * cross a Parcel. The write and read paths share one order: base fields, then the list, then the
 * flag byte.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class DrawListResponse extends BaseResponse {
    private List<DrawDetailBean> list;
    private boolean nextPage;

    public DrawListResponse() {
    }

    public List<DrawDetailBean> getList() {
        return list;
    }

    public void setList(List<DrawDetailBean> list) {
        this.list = list;
    }

    public boolean isNextPage() {
        return nextPage;
    }

    public void setNextPage(boolean nextPage) {
        this.nextPage = nextPage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        // The boolean is stored as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.nextPage ? (byte) 1 : (byte) 0);
    }

    protected DrawListResponse(Parcel in) {
        super(in);
        // DrawDetailBean.CREATOR keeps each item's subclass fields; a null list comes back as
        // null.
        this.list = in.createTypedArrayList(DrawDetailBean.CREATOR);
        // Any nonzero byte reads as true, so a written 1 gives true and a 0 gives false.
        this.nextPage = in.readByte() != 0;
    }

    public static final Creator<DrawListResponse> CREATOR = new Creator<DrawListResponse>() {
        @Override
        public DrawListResponse createFromParcel(Parcel source) {
            return new DrawListResponse(source);
        }

        @Override
        public DrawListResponse[] newArray(int size) {
            return new DrawListResponse[size];
        }
    };
}
