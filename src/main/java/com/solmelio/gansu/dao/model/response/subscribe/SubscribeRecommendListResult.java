/*
 * Response holding a list of SubscribeBean entries on top of the base response, moving both
 * through an Android Parcel.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class SubscribeRecommendListResult extends BaseResponse {
    private List<SubscribeBean> list;

    public SubscribeRecommendListResult() {
    }

    public List<SubscribeBean> getList() {
        return list;
    }

    public void setList(List<SubscribeBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes the element count and then each SubscribeBean's own writeToParcel
        // output; a null list is written as a marker and comes back as null, not as an empty list.
        dest.writeTypedList(this.list);
    }

    protected SubscribeRecommendListResult(Parcel in) {
        super(in);
        // Must read with SubscribeBean.CREATOR to match the typed write above.
        this.list = in.createTypedArrayList(SubscribeBean.CREATOR);
    }

    public static final Creator<SubscribeRecommendListResult> CREATOR = new Creator<SubscribeRecommendListResult>() {
        @Override
        public SubscribeRecommendListResult createFromParcel(Parcel source) {
            return new SubscribeRecommendListResult(source);
        }

        @Override
        public SubscribeRecommendListResult[] newArray(int size) {
            return new SubscribeRecommendListResult[size];
        }
    };
}
