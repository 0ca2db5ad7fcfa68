/*
 * Holds start and end int positions that can be set through setters, parcelled between Android
 * components and shown by toString. The class declares no getMap override, so it adds start and
 * end to no map.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

public class RequestUserRankParams extends BaseParam {
    //开始位数
    private int start;
    //结束位数
    private int end;

    public RequestUserRankParams() {
    }

    public int getEnd() {
        return end;
    }

    public int getStart() {
        return start;
    }

    /**
     * Reads start and end from the Parcel's current position without reading the base data first.
     * On a Parcel made by writeToParcel, the read position must already be past the base class's
     * data, or the ints come from the wrong place.
     */
    public void readFromParcel(Parcel source) {
        this.start = source.readInt();
        this.end = source.readInt();
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setStart(int start) {
        this.start = start;
    }

    @Override
    public String toString() {
        return "RequestUserRankParams{" +
                "start=" + start +
                ", end=" + end +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The protected constructor reads the base data first and then start and end, mirroring
        // this order.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.start);
        dest.writeInt(this.end);
    }

    protected RequestUserRankParams(Parcel in) {
        super(in);
        this.start = in.readInt();
        this.end = in.readInt();
    }

    public static final Parcelable.Creator<RequestUserRankParams> CREATOR = new Parcelable.Creator<RequestUserRankParams>() {
        @Override
        public RequestUserRankParams createFromParcel(Parcel source) {
            return new RequestUserRankParams(source);
        }

        @Override
        public RequestUserRankParams[] newArray(int size) {
            return new RequestUserRankParams[size];
        }
    };
}
