/*
 * Holds a channel id and a program name, and can nest a list of further NewsLiveProgramResponse
 * objects. One instance can therefore form a tree, which is parceled depth first. writeTypedList
 * calls writeToParcel on each child, and that child writes its base fields, its own children,
 * channelId and liveProgramName before the next sibling starts.
 */
package com.solmelio.gansu.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class NewsLiveProgramResponse extends BaseResponse {
    /**
     * Elements are of this same class, and each nesting level carries its own list. A child whose
     * list is null or empty ends that branch.
     */
    private List<NewsLiveProgramResponse> list;
    private String channelId;
    private String liveProgramName;

    public NewsLiveProgramResponse() {
    }

    public List<NewsLiveProgramResponse> getList() {
        return list;
    }

    public void setList(List<NewsLiveProgramResponse> list) {
        this.list = list;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getLiveProgramName() {
        return liveProgramName;
    }

    public void setLiveProgramName(String liveProgramName) {
        this.liveProgramName = liveProgramName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeString(this.channelId);
        dest.writeString(this.liveProgramName);
    }

    protected NewsLiveProgramResponse(Parcel in) {
        super(in);
        // Reads the children through this class's own CREATOR and recurses until a level holds a
        // null or empty list. Only after that are channelId and liveProgramName of the enclosing
        // object read.
        this.list = in.createTypedArrayList(NewsLiveProgramResponse.CREATOR);
        this.channelId = in.readString();
        this.liveProgramName = in.readString();
    }

    public static final Creator<NewsLiveProgramResponse> CREATOR = new Creator<NewsLiveProgramResponse>() {
        @Override
        public NewsLiveProgramResponse createFromParcel(Parcel source) {
            return new NewsLiveProgramResponse(source);
        }

        @Override
        public NewsLiveProgramResponse[] newArray(int size) {
            return new NewsLiveProgramResponse[size];
        }
    };
}
