/*
 * List-request parameter type with no fields of its own. Parcel writing and reading go wholly
 * through BaseListParam, and the request map is the inherited one.
 */
package com.solmelio.gansu.dao.model.params.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

/**
 * Request parameters of getPracticeBaseList (nacpcapi/api/base/getPracticeBaseList).
 */
public class BaseListParams extends BaseListParam {

    public BaseListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only base state is written. Any field added later needs a matching read after super(in).
        super.writeToParcel(dest, flags);
    }

    protected BaseListParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<BaseListParams> CREATOR = new Parcelable.Creator<BaseListParams>() {
        @Override
        public BaseListParams createFromParcel(Parcel source) {
            return new BaseListParams(source);
        }

        @Override
        public BaseListParams[] newArray(int size) {
            return new BaseListParams[size];
        }
    };
}
