/*
 * Adds paging to the common request parameters. getMap first lets the parent fill the shared keys,
 * then adds pageNum and pageSize as strings. Both counts travel through a Parcel after the
 * parent's fields, so the write order and the read order must stay the same.
 */
package com.solmelio.gansu.dao.model.params;

import android.os.Parcel;

import java.util.HashMap;

public class BaseListParam extends BaseParam {

    public int pageNum;
    public int pageSize;

    public BaseListParam() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("pageNum", String.valueOf(pageNum));
        if (pageSize <= 0) {
            pageSize = 10;
        }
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    /**
     * Reads the parent's fields first, then pageNum and pageSize, in the order writeToParcel wrote
     * them.
     */
    protected BaseListParam(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Creator<BaseListParam> CREATOR = new Creator<BaseListParam>() {
        @Override
        public BaseListParam createFromParcel(Parcel source) {
            return new BaseListParam(source);
        }

        @Override
        public BaseListParam[] newArray(int size) {
            return new BaseListParam[size];
        }
    };
}
