/*
 * Holds one page of ShopBean entries with its paging numbers (pageSize, pageNum, total) on top of
 * BaseResponse. The list goes into the Parcel before the three ints, and the Parcel constructor
 * reads them back in that same order.
 */
package com.solmelio.gansu.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class ShopListResponse extends BaseResponse {
    private List<ShopBean> list;
    private int pageSize;
    private int pageNum;
    private int total;

    public ShopListResponse() {
    }

    public List<ShopBean> getList() {
        return list;
    }

    public void setList(List<ShopBean> list) {
        this.list = list;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The list is written before the ints, so its count and items sit between the superclass
        // data and pageSize; a null list takes only the -1 count.
        dest.writeTypedList(this.list);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.total);
    }

    protected ShopListResponse(Parcel in) {
        super(in);
        // createTypedArrayList must run before the int reads, because it consumes the count and
        // each ShopBean written above.
        this.list = in.createTypedArrayList(ShopBean.CREATOR);
        this.pageSize = in.readInt();
        this.pageNum = in.readInt();
        this.total = in.readInt();
    }

    public static final Creator<ShopListResponse> CREATOR = new Creator<ShopListResponse>() {
        @Override
        public ShopListResponse createFromParcel(Parcel source) {
            return new ShopListResponse(source);
        }

        @Override
        public ShopListResponse[] newArray(int size) {
            return new ShopListResponse[size];
        }
    };
}
