/*
 * Builds the paged request map for one user and parcels it. getMap puts userId into the inherited
 * map and then runs the parent's getMap on that same map. The Parcel constructor reads fields in
 * the order writeToParcel writes them, parent first.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Request parameters of queryMyMessage (mpapi/api/mp/question/queryMyMessage).
 */
public class LeaveMessageParams extends BaseListParam {

    private String userId;

    public LeaveMessageParams() {
    }

    /**
     * Fills the inherited paging fields directly, so an instance built this way needs no setters
     * before getMap.
     */
    public LeaveMessageParams(String userId, int pageNum, int pageSize) {
        this.userId = userId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    @Override
    public HashMap<String, String> getMap() {
        // If userId is unset, it goes in as a null value, since HashMap accepts nulls.
        map.put("userId", userId);
        super.getMap();
        // Returns the inherited map object itself, not a copy, so later getMap calls overwrite
        // these same keys.
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
    }

    protected LeaveMessageParams(Parcel in) {
        super(in);
        // Must follow super(in) so the parent's fields are consumed first, matching writeToParcel.
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<LeaveMessageParams> CREATOR = new Parcelable.Creator<LeaveMessageParams>() {
        @Override
        public LeaveMessageParams createFromParcel(Parcel source) {
            return new LeaveMessageParams(source);
        }

        @Override
        public LeaveMessageParams[] newArray(int size) {
            return new LeaveMessageParams[size];
        }
    };
}
