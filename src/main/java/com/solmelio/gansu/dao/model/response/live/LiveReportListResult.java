/*
 * Carries one page of live reports with the same shape as the comment list result, over the
 * inherited response fields. It holds a page number, two LiveReportBean lists, a has-next flag, a
 * version string and a next-page JSON URL. The field order in the Parcel differs from the comment
 * list result. The writer and the protected constructor here must be kept in step with each other,
 * not with that class.
 */
package com.solmelio.gansu.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class LiveReportListResult extends BaseResponse {
    private int pageNum;
    private List<LiveReportBean> data;
    private boolean hasNext;
    private String version;
    private List<LiveReportBean> list;
    private String nextJsonUrl;

    public LiveReportListResult() {
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public List<LiveReportBean> getData() {
        return data;
    }

    public void setData(List<LiveReportBean> data) {
        this.data = data;
    }

    public boolean getHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<LiveReportBean> getList() {
        return list;
    }

    public void setList(List<LiveReportBean> list) {
        this.list = list;
    }

    public String getNextJsonUrl() {
        return nextJsonUrl;
    }

    public void setNextJsonUrl(String nextJsonUrl) {
        this.nextJsonUrl = nextJsonUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is parent fields, pageNum, data, hasNext as one byte, version, list, then
     * nextJsonUrl. Reading any field out of turn would misread every value after it, for example
     * an int taken from where the byte sits.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeTypedList(this.data);
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
        dest.writeString(this.version);
        dest.writeTypedList(this.list);
        dest.writeString(this.nextJsonUrl);
    }

    protected LiveReportListResult(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        // Each list is rebuilt through LiveReportBean.CREATOR. A list written as null comes back
        // as null, not as an empty list.
        this.data = in.createTypedArrayList(LiveReportBean.CREATOR);
        this.hasNext = in.readByte() != 0;
        this.version = in.readString();
        this.list = in.createTypedArrayList(LiveReportBean.CREATOR);
        this.nextJsonUrl = in.readString();
    }

    public static final Creator<LiveReportListResult> CREATOR = new Creator<LiveReportListResult>() {
        @Override
        public LiveReportListResult createFromParcel(Parcel source) {
            return new LiveReportListResult(source);
        }

        @Override
        public LiveReportListResult[] newArray(int size) {
            return new LiveReportListResult[size];
        }
    };
}
