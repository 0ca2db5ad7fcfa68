/*
 * Wraps a single string value, read with getV, in a response that can be parceled. writeToParcel
 * writes the base fields and then the string, and the Parcel constructor reads them back in that
 * order.
 */
package com.solmelio.gansu.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class WebStyleVersionResult extends BaseResponse {

    private String v;

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class fields go first, to match the super(in) call in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.v);
    }

    public WebStyleVersionResult() {
    }

    protected WebStyleVersionResult(Parcel in) {
        // This consumes the base class fields so that the following readString lands on v.
        super(in);
        this.v = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<WebStyleVersionResult> CREATOR = new Parcelable.Creator<WebStyleVersionResult>() {
        @Override
        public WebStyleVersionResult createFromParcel(Parcel source) {
            return new WebStyleVersionResult(source);
        }

        @Override
        public WebStyleVersionResult[] newArray(int size) {
            return new WebStyleVersionResult[size];
        }
    };
}
