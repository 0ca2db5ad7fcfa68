/*
 * Requests one user's collected items page by page. userId comes from this class, and the paging
 * fields come from the parent list parameters. getMap adds userId and then runs the parent's
 * getMap on the same map, while the parcel stores userId after the parent's data.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Request parameters of getCollectList, getMyCollectContentList
 * (mpapi/api/mp/content/getMyCollectContentList).
 */
public class MineCollectionParams extends BaseListParam {

    private String userId;

    public MineCollectionParams() {
    }

    /**
     * Assigns the inherited paging fields directly. For example, (id, 1, 20) asks for page 1 with
     * a page size of 20, with no setters needed.
     */
    public MineCollectionParams(String userId, int pageNum, int pageSize) {
        this.userId = userId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    @Override
    public HashMap<String, String> getMap() {
        // An unset userId still produces the key, with a null value.
        map.put("userId", userId);
        super.getMap();
        // The map handed back is the inherited field, shared by every getMap call on this
        // instance.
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

    protected MineCollectionParams(Parcel in) {
        super(in);
        // This follows super(in) so the parent's fields are consumed first.
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<MineCollectionParams> CREATOR = new Parcelable.Creator<MineCollectionParams>() {
        @Override
        public MineCollectionParams createFromParcel(Parcel source) {
            return new MineCollectionParams(source);
        }

        @Override
        public MineCollectionParams[] newArray(int size) {
            return new MineCollectionParams[size];
        }
    };
}
