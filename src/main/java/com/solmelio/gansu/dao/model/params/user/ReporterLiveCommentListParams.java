/*
 * List query parameters for the comments of one cast. It inherits the list fields of BaseListParam
 * and adds a cast id. getMap puts the id under castId before letting the base class contribute its
 * own entries.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Request parameters of queryCastCommentList (mpapi/api/mp/cast/queryCastCommentList).
 */
public class ReporterLiveCommentListParams extends BaseListParam {

    private String castId;

    public ReporterLiveCommentListParams() {
    }

    public void setCastId(String castId) {
        this.castId = castId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // castId is put first, then the base call runs on the same map; a base key also named
        // castId would overwrite it. If the id was never set, the key is sent with a null value.
        map.put("castId", castId);
        super.getMap();
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // castId is the last value written, after all inherited state, and the constructor reads
        // it in that same final position.
        dest.writeString(this.castId);
    }

    protected ReporterLiveCommentListParams(Parcel in) {
        super(in);
        this.castId = in.readString();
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
