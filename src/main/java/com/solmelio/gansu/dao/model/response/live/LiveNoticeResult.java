/*
 * Wraps one NewsLiveBean together with an id and a content type on top of the BaseResponse fields,
 * and carries them through an Android Parcel. writeToParcel writes the superclass data, then the
 * id, the content type and the nested bean. The Parcel constructor, reached through CREATOR, reads
 * them back after super(in) in the same order.
 */
package com.solmelio.gansu.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class LiveNoticeResult extends BaseResponse {
    private String id;
    private int contentType;
    private NewsLiveBean data;

    public int getContentType() {
        return contentType;
    }

    public NewsLiveBean getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setData(NewsLiveBean data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeInt(this.contentType);
        // A null bean is written as an absent Parcelable and reads back as null, so getData may
        // return null after a round trip.
        dest.writeParcelable(this.data, flags);
    }

    public LiveNoticeResult() {
    }

    protected LiveNoticeResult(Parcel in) {
        super(in);
        this.id = in.readString();
        this.contentType = in.readInt();
        this.data = in.readParcelable(NewsLiveBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<LiveNoticeResult> CREATOR = new Parcelable.Creator<LiveNoticeResult>() {
        @Override
        public LiveNoticeResult createFromParcel(Parcel source) {
            return new LiveNoticeResult(source);
        }

        @Override
        public LiveNoticeResult[] newArray(int size) {
            return new LiveNoticeResult[size];
        }
    };
}
