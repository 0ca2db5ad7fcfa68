package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of readAudit (mpapi/api/mp/media/readAudit).
 */
public class ReadAuditParams extends BaseParam {

    public ReadAuditParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected ReadAuditParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ReadAuditParams> CREATOR = new Parcelable.Creator<ReadAuditParams>() {
        @Override
        public ReadAuditParams createFromParcel(Parcel source) {
            return new ReadAuditParams(source);
        }

        @Override
        public ReadAuditParams[] newArray(int size) {
            return new ReadAuditParams[size];
        }
    };
}
