/*
 * Extends the list parameter base with one JSON path, kept for the caller and carried through
 * Parcels. With no getMap override, the request map comes entirely from the inherited
 * implementation, and this class adds no jsonPath entry to it.
 */
package com.solmelio.gansu.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

/**
 * Request parameters of getNoLiveReportList (sceneapi/api/scene/live/getNoLiveReportList),
 * fetchRootPage14 (/).
 */
public class ReportParams extends BaseListParam {

    private String jsonPath;

    public ReportParams() {
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the list base data, matching the constructor's order of super(in) followed
        // by readString.
        dest.writeString(this.jsonPath);
    }

    protected ReportParams(Parcel in) {
        super(in);
        this.jsonPath = in.readString();
    }

    public static final Parcelable.Creator<ReportParams> CREATOR = new Parcelable.Creator<ReportParams>() {
        @Override
        public ReportParams createFromParcel(Parcel source) {
            return new ReportParams(source);
        }

        @Override
        public ReportParams[] newArray(int size) {
            return new ReportParams[size];
        }
    };
}
