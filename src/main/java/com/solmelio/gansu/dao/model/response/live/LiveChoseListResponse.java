/*
 * Carries one page of LiveReportBean items, with paging values (a next URL, a total, a has-next
 * flag, a current size) and a content type, on top of the BaseResponse fields. It flattens all of
 * this into an Android Parcel. writeToParcel writes the superclass data first and then these six
 * fields in a fixed order, and the Parcel constructor mirrors that order after super(in). CREATOR
 * is the entry point that builds instances from a Parcel.
 */
package com.solmelio.gansu.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class LiveChoseListResponse extends BaseResponse {
    private String nextJsonUrl;
    private int total;
    private List<LiveReportBean> data;
    private boolean hasNext;
    private int currentSize;
    private int contentType;

    public int getContentType() {
        return contentType;
    }

    public int getCurrentSize() {
        return currentSize;
    }

    public List<LiveReportBean> getData() {
        // A null list is replaced by a fresh empty ArrayList that is not stored. Callers can
        // iterate without a null check, but anything they add to that returned list while data is
        // null is not kept by this object.
        return data == null ? new ArrayList<>() : data;
    }

    public String getNextJsonUrl() {
        return nextJsonUrl;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    /**
     * Reads the six fields of this class in the constructor's order but reads no superclass data.
     * The parcel must therefore already be positioned just past that data.
     */
    public void readFromParcel(Parcel parcel) {
        this.nextJsonUrl = parcel.readString();
        this.total = parcel.readInt();
        this.data = parcel.createTypedArrayList(LiveReportBean.CREATOR);
        this.hasNext = parcel.readByte() != 0;
        this.currentSize = parcel.readInt();
        this.contentType = parcel.readInt();
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCurrentSize(int currentSize) {
        this.currentSize = currentSize;
    }

    public void setData(List<LiveReportBean> data) {
        this.data = data;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setNextJsonUrl(String nextJsonUrl) {
        this.nextJsonUrl = nextJsonUrl;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.nextJsonUrl);
        dest.writeInt(this.total);
        dest.writeTypedList(this.data);
        // The boolean travels as one byte, 1 for true and 0 for false. On reading, any nonzero
        // byte counts as true.
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
        dest.writeInt(this.currentSize);
        dest.writeInt(this.contentType);
    }

    public LiveChoseListResponse() {
    }

    protected LiveChoseListResponse(Parcel in) {
        super(in);
        this.nextJsonUrl = in.readString();
        this.total = in.readInt();
        this.data = in.createTypedArrayList(LiveReportBean.CREATOR);
        this.hasNext = in.readByte() != 0;
        this.currentSize = in.readInt();
        this.contentType = in.readInt();
    }

    public static final Parcelable.Creator<LiveChoseListResponse> CREATOR = new Parcelable
            .Creator<LiveChoseListResponse>() {
        @Override
        public LiveChoseListResponse createFromParcel(Parcel source) {
            return new LiveChoseListResponse(source);
        }

        @Override
        public LiveChoseListResponse[] newArray(int size) {
            return new LiveChoseListResponse[size];
        }
    };
}
