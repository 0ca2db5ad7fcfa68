/*
 * Has no fields of its own, so its request map and Parcel contents come entirely from the base
 * class. The CREATOR rebuilds it as this type from a Parcel.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of addPraiseCount (contentapi/api/content/addPraiseCount).
 */
public class AddPraiseCountParams extends BaseParam {

    public AddPraiseCountParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Reading only through super(in) matches writeToParcel, which writes nothing beyond the base
     * data.
     */
    protected AddPraiseCountParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<AddPraiseCountParams> CREATOR = new Parcelable.Creator<AddPraiseCountParams>() {
        @Override
        public AddPraiseCountParams createFromParcel(Parcel source) {
            return new AddPraiseCountParams(source);
        }

        @Override
        public AddPraiseCountParams[] newArray(int size) {
            return new AddPraiseCountParams[size];
        }
    };
}
