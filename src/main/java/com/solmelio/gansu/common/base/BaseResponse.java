/*
 * Response carrier with a success flag, codes and messages that can be passed through a Parcel.
 */
package com.solmelio.gansu.common.base;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseResponse implements Parcelable {
    public boolean _success;
    public String _response;
    public String msg;
    public int _responseCode;
    public int status;

    public BaseResponse() {
    }

    public boolean is_success() {
        return _success;
    }

    public void set_success(boolean _success) {
        this._success = _success;
    }

    public void statusOK(){
        // Marks the response successful with status 200 and leaves _responseCode unchanged.
        this._success = true;
        this.status = 200;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor: success byte, _responseCode,
        // _response, msg, status.
        dest.writeByte(this._success ? (byte) 1 : (byte) 0);
        dest.writeInt(this._responseCode);
        dest.writeString(this._response);
        dest.writeString(this.msg);
        dest.writeInt(this.status);
    }

    protected BaseResponse(Parcel in) {
        // Any nonzero byte reads as true.
        this._success = in.readByte() != 0;
        this._responseCode = in.readInt();
        this._response = in.readString();
        this.msg = in.readString();
        this.status = in.readInt();
    }
}
