/*
 * Extends BaseResponse with a list of channel level beans and moves both through a Parcel. The
 * superclass state is written and read first, and then the list follows as a typed list.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

/**
 * 频道等级列表
 */
public class RtfChannelLevelListResponse extends BaseResponse {
    private List<RtfChannelLevelBean> list;

    public List<RtfChannelLevelBean> getList() {
        return list;
    }

    public void setList(List<RtfChannelLevelBean> list) {
        this.list = list;
    }

    /**
     * Zero declares that no special objects such as file descriptors are written among the
     * contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part must go first because the Parcel constructor reads it first through
        // super(in).
        super.writeToParcel(dest, flags);
        // A null list is written as a null marker, and createTypedArrayList returns null for it,
        // so a missing list stays null after a round trip.
        dest.writeTypedList(this.list);
    }

    public RtfChannelLevelListResponse() {
    }

    protected RtfChannelLevelListResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(RtfChannelLevelBean.CREATOR);
    }

    /**
     * The platform looks this field up by the name CREATOR to rebuild the response from a Parcel.
     */
    public static final Parcelable.Creator<RtfChannelLevelListResponse> CREATOR = new Parcelable.Creator<RtfChannelLevelListResponse>() {
        @Override
        public RtfChannelLevelListResponse createFromParcel(Parcel source) {
            return new RtfChannelLevelListResponse(source);
        }

        @Override
        public RtfChannelLevelListResponse[] newArray(int size) {
            return new RtfChannelLevelListResponse[size];
        }
    };
}
