/*
 * Adds three int values, c, s and l, to the inherited response fields and parcels them after the
 * parent's data in that order.
 */
package com.solmelio.gansu.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class NewsVersionResponse extends BaseResponse {
    private int c;
    private int s;
    private int l;

    public NewsVersionResponse() {
    }

    public int getC() {
        return c;
    }

    public void setC(int c) {
        this.c = c;
    }

    public int getS() {
        return s;
    }

    public void setS(int s) {
        this.s = s;
    }

    public int getL() {
        return l;
    }

    public void setL(int l) {
        this.l = l;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super.writeToParcel must run first because the Parcel constructor calls super(in) before
        // reading c, s and l. All three share a type, so swapping any two writes would hand each
        // int to the wrong field without any error.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.c);
        dest.writeInt(this.s);
        dest.writeInt(this.l);
    }

    protected NewsVersionResponse(Parcel in) {
        super(in);
        this.c = in.readInt();
        this.s = in.readInt();
        this.l = in.readInt();
    }

    public static final Creator<NewsVersionResponse> CREATOR = new Creator<NewsVersionResponse>() {
        @Override
        public NewsVersionResponse createFromParcel(Parcel source) {
            return new NewsVersionResponse(source);
        }

        @Override
        public NewsVersionResponse[] newArray(int size) {
            return new NewsVersionResponse[size];
        }
    };
}
