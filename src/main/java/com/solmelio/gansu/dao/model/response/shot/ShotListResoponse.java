/*
 * Holds one page of ShotBean items with pageNum and pages counters on top of the BaseResponse
 * fields, and carries it through a Parcel. The write side emits the base fields, pageNum, the item
 * list, then pages. The Parcel constructor consumes the same sequence, handing each item to
 * ShotBean.CREATOR, which in turn unparcels that item's ImageInfo list.
 */
package com.solmelio.gansu.dao.model.response.shot;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class ShotListResoponse extends BaseResponse {
    private int pageNum;
    private List<ShotBean> list;
    private int pages;

    public ShotListResoponse() {
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public List<ShotBean> getList() {
        return list;
    }

    public void setList(List<ShotBean> list) {
        this.list = list;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeTypedList(this.list);
        dest.writeInt(this.pages);
    }

    protected ShotListResoponse(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.list = in.createTypedArrayList(ShotBean.CREATOR);
        // pages can be read only once every nested ShotBean, including its files, has been read,
        // because they all sit before it in the parcel.
        this.pages = in.readInt();
    }

    public static final Creator<ShotListResoponse> CREATOR = new Creator<ShotListResoponse>() {
        @Override
        public ShotListResoponse createFromParcel(Parcel source) {
            return new ShotListResoponse(source);
        }

        @Override
        public ShotListResoponse[] newArray(int size) {
            return new ShotListResoponse[size];
        }
    };
}
