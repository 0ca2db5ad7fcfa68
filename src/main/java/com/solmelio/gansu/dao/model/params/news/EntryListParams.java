/*
 * Carries paging values for an entry list request. It adds them to the inherited request map as
 * decimal strings after the base class entries, and parcels them as two ints after the base
 * fields.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class EntryListParams extends BaseParam {


    private int pageNum;
    private int pageSize;

    private String apiSign;

    public EntryListParams() {
    }


    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }


    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * pageNum is written before pageSize, and the Parcel constructor reads them in that same
     * order. Swapping either side alone would exchange the two values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    protected EntryListParams(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Parcelable.Creator<EntryListParams> CREATOR = new Parcelable.Creator<EntryListParams>() {
        @Override
        public EntryListParams createFromParcel(Parcel source) {
            return new EntryListParams(source);
        }

        @Override
        public EntryListParams[] newArray(int size) {
            return new EntryListParams[size];
        }
    };
}
