/*
 * Holds a ranking result: two int totals plus a list of FansRankBean entries, layered on
 * BaseResponse. writeToParcel and the Parcel constructor use the same sequence of superclass data,
 * totalPrice, sendUserNum and list, so a round trip restores every field in place.
 */
package com.solmelio.gansu.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class QueryFansRankResponse extends BaseResponse {
    private int totalPrice;
    private int sendUserNum;
    private List<FansRankBean> list;

    public QueryFansRankResponse() {
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getSendUserNum() {
        return sendUserNum;
    }

    public void setSendUserNum(int sendUserNum) {
        this.sendUserNum = sendUserNum;
    }

    public List<FansRankBean> getList() {
        return list;
    }

    public void setList(List<FansRankBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.totalPrice);
        dest.writeInt(this.sendUserNum);
        // A null list is written as a -1 count and read back as null; an empty list reads back as
        // an empty ArrayList.
        dest.writeTypedList(this.list);
    }

    protected QueryFansRankResponse(Parcel in) {
        super(in);
        this.totalPrice = in.readInt();
        this.sendUserNum = in.readInt();
        // Rebuilds the entries through FansRankBean.CREATOR into a new ArrayList, whatever List
        // type was stored before parceling.
        this.list = in.createTypedArrayList(FansRankBean.CREATOR);
    }

    public static final Creator<QueryFansRankResponse> CREATOR = new Creator<QueryFansRankResponse>() {
        @Override
        public QueryFansRankResponse createFromParcel(Parcel source) {
            return new QueryFansRankResponse(source);
        }

        @Override
        public QueryFansRankResponse[] newArray(int size) {
            return new QueryFansRankResponse[size];
        }
    };
}
