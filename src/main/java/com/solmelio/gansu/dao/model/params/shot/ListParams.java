/*
 * Adds a searchKey to the paging request of BaseListParam. It exposes the key through the request
 * map and stores it in the parcel after the base data.
 */
package com.solmelio.gansu.dao.model.params.shot;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Request parameters of getBaseActivityList (nacpcapi/api/activity/getBaseActivityList),
 * getMyShootList (shootapi/api/shoot/getMyShootList), getMyShootCommentList
 * (shootapi/api/shoot/getMyShootCommentList), getShootList (shootapi/api/shoot/getShootList).
 */
public class ListParams extends BaseListParam {

    /**
     * Null until set; getMap then stores a null value under "searchKey" rather than leaving the
     * key out.
     */
    private String searchKey;

    public ListParams() {
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    @Override
    public HashMap<String, String> getMap() {
        // This runs before super.getMap(), so a same-key base entry would win.
        map.put("searchKey", searchKey);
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
        dest.writeString(this.searchKey);
    }

    /**
     * Mirrors writeToParcel: base data through super(in), then searchKey.
     */
    protected ListParams(Parcel in) {
        super(in);
        this.searchKey = in.readString();
    }

    public static final Parcelable.Creator<ListParams> CREATOR = new Parcelable.Creator<ListParams>() {
        @Override
        public ListParams createFromParcel(Parcel source) {
            return new ListParams(source);
        }

        @Override
        public ListParams[] newArray(int size) {
            return new ListParams[size];
        }
    };
}
