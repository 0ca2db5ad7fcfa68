/*
 * Adds no fields of its own to BaseResponse, and its parceling only delegates to the parent. What
 * it carries is therefore exactly the inherited response data.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class CollectListResult extends BaseResponse {

    public CollectListResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected CollectListResult(Parcel in) {
        super(in);
    }

    /**
     * The CREATOR is still needed so the framework can rebuild this concrete type rather than the
     * parent.
     */
    public static final Creator<CollectListResult> CREATOR = new Creator<CollectListResult>() {
        @Override
        public CollectListResult createFromParcel(Parcel source) {
            return new CollectListResult(source);
        }

        @Override
        public CollectListResult[] newArray(int size) {
            return new CollectListResult[size];
        }
    };
}
