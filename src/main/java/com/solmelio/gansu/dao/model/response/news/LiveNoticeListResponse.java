/*
 * A response that adds a list of LiveNoticeResult entries to what BaseListResponse already
 * carries, and parcels both. The superclass writes and reads its part first, and the list follows
 * as a typed list. CREATOR rebuilds instances through the protected Parcel constructor.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListResponse;
import com.solmelio.gansu.dao.model.response.live.LiveNoticeResult;

import java.util.List;

/*
*    * 预告直播列表
* */
public class LiveNoticeListResponse extends BaseListResponse {
    public LiveNoticeListResponse() {
    }

    /**
     * Returns the stored list as it is, which is null before setList is called or after a null
     * list has been parcelled.
     */
    public List<LiveNoticeResult> getList() {
        return list;
    }

    public void setList(List<LiveNoticeResult> list) {
        this.list = list;
    }

    private List<LiveNoticeResult> list;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields first, then the list; the Parcel constructor reads them in the same order.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    protected LiveNoticeListResponse(Parcel in) {
        super(in);
        // LiveNoticeResult.CREATOR builds each element because the typed list stores no class
        // names; a list written as null reads back as null.
        this.list = in.createTypedArrayList(LiveNoticeResult.CREATOR);
    }

    @Override
    public int describeContents() {

        return 0;
    }

    /**
     * The platform calls this to recreate notice list responses; newArray returns an array of
     * nulls of the requested size.
     */
    public static final Parcelable.Creator<LiveNoticeListResponse> CREATOR = new Parcelable.Creator<LiveNoticeListResponse>() {

        @Override
        public LiveNoticeListResponse createFromParcel(Parcel source) {

            return new LiveNoticeListResponse(source);
        }

        @Override
        public LiveNoticeListResponse[] newArray(int size) {

            return new LiveNoticeListResponse[size];
        }
    };
}
