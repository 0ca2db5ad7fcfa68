package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

/**
 * Request parameters of queryCastCommentList (mpapi/api/mp/cast/queryCastCommentList).
 */
public class ReporterLiveCommentListParams extends BaseListParam {

    public ReporterLiveCommentListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected ReporterLiveCommentListParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ReporterLiveCommentListParams> CREATOR = new Parcelable.Creator<ReporterLiveCommentListParams>() {
        @Override
        public ReporterLiveCommentListParams createFromParcel(Parcel source) {
            return new ReporterLiveCommentListParams(source);
        }

        @Override
        public ReporterLiveCommentListParams[] newArray(int size) {
            return new ReporterLiveCommentListParams[size];
        }
    };
}
