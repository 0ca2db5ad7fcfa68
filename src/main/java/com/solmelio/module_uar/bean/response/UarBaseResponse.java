/*
 * Shared base for response objects. It keeps a success flag, a code and raw text under
 * underscore-prefixed names next to status, msg and result, and writes all six to an Android
 * Parcel. The subclasses GetHotSearchListResponse and GetMediaListResponse call super(in) and
 * super.writeToParcel first, so these six values sit at the front of their parcels.
 */
package com.solmelio.module_uar.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Uar的response基类
 */

public class UarBaseResponse implements Parcelable {
    /**
     * Starts true, so an object built with the no-argument constructor reports success until
     * something sets it false.
     */
    public boolean _success = true;
    public int _responseCode;
    public String _response;

    public int status;
    public String msg;
    public String result;

    public UarBaseResponse() {
    }

    public UarBaseResponse(Parcel in) {
        // The boolean is parcelled as one byte, 1 or 0, and any nonzero byte reads back as true.
        this._success = in.readByte() != 0;
        this._responseCode = in.readInt();
        this._response = in.readString();
        this.status = in.readInt();
        this.msg = in.readString();
        this.result = in.readString();
    }

    public String getMsg() {
        return msg;
    }

    public String getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Prints all six fields, and any null string appears as the text null.
        return "UarBaseResponse{" +
                "_success=" + _success +
                ", _responseCode=" + _responseCode +
                ", _response='" + _response + '\'' +
                ", status=" + status +
                ", msg='" + msg + '\'' +
                ", result='" + result + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor, and subclasses append their own fields
        // after this call.
        dest.writeByte(this._success ? (byte) 1 : (byte) 0);
        dest.writeInt(this._responseCode);
        dest.writeString(this._response);
        dest.writeInt(this.status);
        dest.writeString(this.msg);
        dest.writeString(this.result);
    }

    public static final Creator<UarBaseResponse> CREATOR = new Creator<UarBaseResponse>() {
        @Override
        public UarBaseResponse createFromParcel(Parcel source) {
            return new UarBaseResponse(source);
        }

        @Override
        public UarBaseResponse[] newArray(int size) {
            return new UarBaseResponse[size];
        }
    };
}
