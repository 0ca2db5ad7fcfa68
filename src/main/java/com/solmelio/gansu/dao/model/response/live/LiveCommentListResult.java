/*
 * Carries one page of live comments over the inherited response fields. It holds a page number,
 * two separate LiveCommentBean lists named data and list, a next-page JSON URL, a version string
 * and a has-next flag. Values are filled through setters after construction and copied field by
 * field into a Parcel. The protected constructor and CREATOR rebuild an instance by reading them
 * back in exactly the written order.
 */
package com.solmelio.gansu.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class LiveCommentListResult extends BaseResponse {
    private int pageNum;
    private List<LiveCommentBean> data;
    private String nextJsonUrl;
    private List<LiveCommentBean> list;
    private String version;
    private boolean hasNext;

    public LiveCommentListResult() {
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public List<LiveCommentBean> getData() {
        return data;
    }

    public void setData(List<LiveCommentBean> data) {
        this.data = data;
    }

    public String getNextJsonUrl() {
        return nextJsonUrl;
    }

    public void setNextJsonUrl(String nextJsonUrl) {
        this.nextJsonUrl = nextJsonUrl;
    }

    public List<LiveCommentBean> getList() {
        return list;
    }

    public void setList(List<LiveCommentBean> list) {
        this.list = list;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean getHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is parent fields, pageNum, data, nextJsonUrl, list, version, then hasNext.
     * Each typed list is written with its length first, so a null list is written as a marker and
     * comes back null rather than empty.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeTypedList(this.data);
        dest.writeString(this.nextJsonUrl);
        dest.writeTypedList(this.list);
        dest.writeString(this.version);
        // The boolean is stored as a byte: true becomes 1 and false becomes 0. The reader treats
        // any non-zero byte as true.
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
    }

    protected LiveCommentListResult(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        // createTypedArrayList needs LiveCommentBean.CREATOR to build each element, and it returns
        // a newly built list rather than the instance that was written.
        this.data = in.createTypedArrayList(LiveCommentBean.CREATOR);
        this.nextJsonUrl = in.readString();
        this.list = in.createTypedArrayList(LiveCommentBean.CREATOR);
        this.version = in.readString();
        this.hasNext = in.readByte() != 0;
    }

    public static final Creator<LiveCommentListResult> CREATOR = new Creator<LiveCommentListResult>() {
        @Override
        public LiveCommentListResult createFromParcel(Parcel source) {
            return new LiveCommentListResult(source);
        }

        @Override
        public LiveCommentListResult[] newArray(int size) {
            return new LiveCommentListResult[size];
        }
    };
}
