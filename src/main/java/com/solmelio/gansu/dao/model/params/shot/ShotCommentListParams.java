/*
 * Adds a shootId to the paging request of BaseListParam. It places the shootId in the request map
 * and writes it to the parcel after the base data.
 */
package com.solmelio.gansu.dao.model.params.shot;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Request parameters of getShootCommentList (shootapi/api/shoot/getShootCommentList).
 */
public class ShotCommentListParams extends BaseListParam {

    private String shootId;

    public ShotCommentListParams() {
    }

    public void setShootId(String shootId) {
        this.shootId = shootId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // This is put before super.getMap(), so a base entry keyed "shootId" would replace it. An
        // unset shootId is stored as null.
        map.put("shootId", shootId);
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
        dest.writeString(this.shootId);
    }

    /**
     * Reads shootId after super(in), matching the write order. The Parcel holds no names, so order
     * alone pairs values with fields.
     */
    protected ShotCommentListParams(Parcel in) {
        super(in);
        this.shootId = in.readString();
    }

    public static final Parcelable.Creator<ShotCommentListParams> CREATOR = new Parcelable.Creator<ShotCommentListParams>() {
        @Override
        public ShotCommentListParams createFromParcel(Parcel source) {
            return new ShotCommentListParams(source);
        }

        @Override
        public ShotCommentListParams[] newArray(int size) {
            return new ShotCommentListParams[size];
        }
    };
}
