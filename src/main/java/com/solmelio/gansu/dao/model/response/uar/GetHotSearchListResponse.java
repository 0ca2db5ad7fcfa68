/*
 * Holds the list of hot-search entries from a response and can flatten it to the entries' value
 * strings. The list is parcelled after the parent's data as a typed list of HotSearchBean and
 * rebuilt with that class's CREATOR.
 */
package com.solmelio.gansu.dao.model.response.uar;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class GetHotSearchListResponse extends BaseResponse {
    private List<HotSearchBean> list ;

    public List<HotSearchBean> getList() {
        return list;
    }

    /**
     * Copies each entry's value in list order, so entries with values "a" and "b" give ["a", "b"];
     * a null value stays as a null element.
     */
    public List<String> getStringList(){
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            strings.add(list.get(i).getValue());
        }
        return strings;
    }

    public void setList(List<HotSearchBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null list is written as a length of -1, and createTypedArrayList turns that back into
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    /**
     * Only the list is copied onto this object; the parent fields read by that constructor are
     * dropped with the temporary instance.
     */
    public void readFromParcel(Parcel source) {
        // The Parcel constructor reads the parent fields first, so the list is read from its own position.
        this.list = new GetHotSearchListResponse(source).list;
    }

    public GetHotSearchListResponse() {
    }

    protected GetHotSearchListResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(HotSearchBean.CREATOR);
    }

    public static final Parcelable.Creator<GetHotSearchListResponse> CREATOR = new Parcelable.Creator<GetHotSearchListResponse>() {
        @Override
        public GetHotSearchListResponse createFromParcel(Parcel source) {
            return new GetHotSearchListResponse(source);
        }

        @Override
        public GetHotSearchListResponse[] newArray(int size) {
            return new GetHotSearchListResponse[size];
        }
    };
}
