/*
 * Adds one existence flag to BaseResponse and carries it through Android Parcels after the
 * parent's own fields.
 */
package com.solmelio.gansu.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class DownloadResponse extends BaseResponse {


    public DownloadResponse() {
    }

    /**
     * It has package-private access, so code in this package can read or change it without the
     * accessors.
     */
    boolean isExist;

    public boolean isExist() {
        return isExist;
    }

    public void setExist(boolean exist) {
        isExist = exist;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Stored as a single byte, 1 for true and 0 for false; the constructor treats any nonzero
        // byte as true.
        dest.writeByte(this.isExist ? (byte) 1 : (byte) 0);
    }

    protected DownloadResponse(Parcel in) {
        // Parent state is read first, matching writeToParcel, which calls super before it writes
        // the flag.
        super(in);
        this.isExist = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DownloadResponse> CREATOR = new Creator<DownloadResponse>() {
        @Override
        public DownloadResponse createFromParcel(Parcel source) {
            return new DownloadResponse(source);
        }

        @Override
        public DownloadResponse[] newArray(int size) {
            return new DownloadResponse[size];
        }
    };
}
