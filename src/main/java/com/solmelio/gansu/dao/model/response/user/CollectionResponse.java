/*
 * Carries a list of CollectionBean items after the BaseResponse fields and lets the response cross
 * a Parcel. Writes and reads share one order: base data first, then the typed list.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.ArrayList;

public class CollectionResponse extends BaseResponse {
    private ArrayList<CollectionBean> list;

    public CollectionResponse() {
    }

    public ArrayList<CollectionBean> getList() {
        return list;
    }

    public void setList(ArrayList<CollectionBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    protected CollectionResponse(Parcel in) {
        super(in);
        // CollectionBean.CREATOR must match the element type written above, or each element's
        // bytes are misread; a null list written as null comes back as null.
        this.list = in.createTypedArrayList(CollectionBean.CREATOR);
    }

    public static final Creator<CollectionResponse> CREATOR = new Creator<CollectionResponse>() {
        @Override
        public CollectionResponse createFromParcel(Parcel source) {
            return new CollectionResponse(source);
        }

        @Override
        public CollectionResponse[] newArray(int size) {
            return new CollectionResponse[size];
        }
    };
}
