package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of addCastComment (mpapi/api/mp/cast/addCastComment).
 */
public class AddReporterCommentParams extends BaseParam {

    public AddReporterCommentParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected AddReporterCommentParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<AddReporterCommentParams> CREATOR = new Parcelable.Creator<AddReporterCommentParams>() {
        @Override
        public AddReporterCommentParams createFromParcel(Parcel source) {
            return new AddReporterCommentParams(source);
        }

        @Override
        public AddReporterCommentParams[] newArray(int size) {
            return new AddReporterCommentParams[size];
        }
    };
}
