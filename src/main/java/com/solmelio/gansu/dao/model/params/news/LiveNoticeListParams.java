/*
 * Holds paging parameters for a live notice list request and serializes them into the inherited
 * request map and into a Parcel. The request always asks for state "1", so the state field and its
 * setter affect only the parcel copy, never the map.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class LiveNoticeListParams extends BaseParam {
    /**
     * 页码
     */
    private int pageNum;
    /**
     * 状态
     */
    private String state;
    /**
     * 每页条数
     */
    private int pageSize;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Page number and size are sent as text; with pageNum 1 and pageSize 20 the map gains "1"
        // and "20".
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        //写死
        map.put("state", "1");
        return map;
    }

    public LiveNoticeListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // state is still parceled, so a rebuilt object keeps whatever setState() stored even
        // though getMap() ignores it.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeString(this.state);
    }

    protected LiveNoticeListParams(Parcel in) {
        // Reads the base fields first, then pageNum, pageSize and state in the order written
        // above.
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.state = in.readString();
    }

    public static final Creator<LiveNoticeListParams> CREATOR = new Creator<LiveNoticeListParams>() {
        @Override
        public LiveNoticeListParams createFromParcel(Parcel source) {
            return new LiveNoticeListParams(source);
        }

        @Override
        public LiveNoticeListParams[] newArray(int size) {
            return new LiveNoticeListParams[size];
        }
    };
}
