/*
 * Holds one page of PresentBean records with a nextPage flag and two totals, on top of
 * BaseResponse. The parcel order is base fields, list, flag byte, presentTotal, then sendUserNum,
 * and the constructor reads them back in the same order.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class PresentListResponse extends BaseResponse {
    private List<PresentBean> list;
    private boolean nextPage;
    /**
     * presentTotal and sendUserNum arrive with the page as given; nothing here sums the list to
     * check them.
     */
    private int presentTotal;
    private int sendUserNum;

    public PresentListResponse() {
    }

    public List<PresentBean> getList() {
        return list;
    }

    public void setList(List<PresentBean> list) {
        this.list = list;
    }

    public boolean isNextPage() {
        return nextPage;
    }

    public void setNextPage(boolean nextPage) {
        this.nextPage = nextPage;
    }

    public int getPresentTotal() {
        return presentTotal;
    }

    public void setPresentTotal(int presentTotal) {
        this.presentTotal = presentTotal;
    }

    public int getSendUserNum() {
        return sendUserNum;
    }

    public void setSendUserNum(int sendUserNum) {
        this.sendUserNum = sendUserNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        // true is written as 1 and false as 0; on read, any nonzero byte means true.
        dest.writeByte(this.nextPage ? (byte) 1 : (byte) 0);
        // The two ints follow the flag, so reading them before the flag would shift every value.
        dest.writeInt(this.presentTotal);
        dest.writeInt(this.sendUserNum);
    }

    protected PresentListResponse(Parcel in) {
        super(in);
        // PresentBean.CREATOR keeps each item's subclass fields; a null list comes back as null.
        this.list = in.createTypedArrayList(PresentBean.CREATOR);
        this.nextPage = in.readByte() != 0;
        this.presentTotal = in.readInt();
        this.sendUserNum = in.readInt();
    }

    public static final Creator<PresentListResponse> CREATOR = new Creator<PresentListResponse>() {
        @Override
        public PresentListResponse createFromParcel(Parcel source) {
            return new PresentListResponse(source);
        }

        @Override
        public PresentListResponse[] newArray(int size) {
            return new PresentListResponse[size];
        }
    };
}
