/*
 * Carries a list of CollectionMediaBean items on top of the BaseResponse fields so the whole
 * response can cross an Android Parcel. writeToParcel and the protected Parcel constructor must
 * keep the same order: base fields first, then the typed list.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.ArrayList;

public class CollectionMediaResponse extends BaseResponse {
    private ArrayList<CollectionMediaBean> list;

    public CollectionMediaResponse() {
    }

    public ArrayList<CollectionMediaBean> getList() {
        return list;
    }

    public void setList(ArrayList<CollectionMediaBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a negative length marker, and createTypedArrayList then
        // returns null rather than an empty list.
        dest.writeTypedList(this.list);
    }

    protected CollectionMediaResponse(Parcel in) {
        super(in);
        // Each element is rebuilt through CollectionMediaBean.CREATOR.
        this.list = in.createTypedArrayList(CollectionMediaBean.CREATOR);
    }

    public static final Creator<CollectionMediaResponse> CREATOR = new Creator<CollectionMediaResponse>() {
        @Override
        public CollectionMediaResponse createFromParcel(Parcel source) {
            return new CollectionMediaResponse(source);
        }

        @Override
        public CollectionMediaResponse[] newArray(int size) {
            return new CollectionMediaResponse[size];
        }
    };
}
