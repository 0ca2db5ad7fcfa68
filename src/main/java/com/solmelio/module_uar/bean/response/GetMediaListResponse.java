/*
 * Wraps a list of MediaBean items together with the shared response fields for Parcel transport.
 * On both write and read the base fields go first, then the list. The list travels as a typed
 * list, which hands each element to MediaBean's own writeToParcel and CREATOR.
 */
package com.solmelio.module_uar.bean.response;

import android.os.Parcel;

import java.util.List;

/**
 * 媒体列表 返回参数
 */

public class GetMediaListResponse extends UarBaseResponse {

    public List<MediaBean> list;

    public GetMediaListResponse() {
        super();
    }

    public GetMediaListResponse(Parcel in) {
        super(in);
        // Uses MediaBean.CREATOR to rebuild each element, and a list written as null is read back
        // as null.
        this.list = in.createTypedArrayList(MediaBean.CREATOR);
    }

    public List<MediaBean> getList() {
        return list;
    }

    public void setList(List<MediaBean> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    public static final Creator<GetMediaListResponse> CREATOR = new Creator<GetMediaListResponse>() {
        @Override
        public GetMediaListResponse createFromParcel(Parcel source) {
            return new GetMediaListResponse(source);
        }

        @Override
        public GetMediaListResponse[] newArray(int size) {
            return new GetMediaListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
