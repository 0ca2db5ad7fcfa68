/*
 * Carries a list of strings on top of the shared response fields and moves it through an Android
 * Parcel. The Parcel constructor reads the base fields through super(in) before reading the list.
 * writeToParcel writes them in the same order, base fields first, so swapping the order on either
 * side would misalign every later read.
 */
package com.solmelio.module_uar.bean.response;

import android.os.Parcel;

import java.util.List;

/**
 * 热搜词列表
 */

public class GetHotSearchListResponse extends UarBaseResponse {


    public List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public GetHotSearchListResponse() {
        super();
    }

    public GetHotSearchListResponse(Parcel in) {
        super(in);
        // A list written as null by writeStringList comes back null here; otherwise it comes back
        // as a new ArrayList.
        this.list = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.list);
    }

    public static final Creator<GetHotSearchListResponse> CREATOR = new Creator<GetHotSearchListResponse>() {
        @Override
        public GetHotSearchListResponse createFromParcel(Parcel in) {
            return new GetHotSearchListResponse(in);
        }

        @Override
        public GetHotSearchListResponse[] newArray(int size) {
            return new GetHotSearchListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
