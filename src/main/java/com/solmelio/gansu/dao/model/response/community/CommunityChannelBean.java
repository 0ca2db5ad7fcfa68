/*
 * Describes a channel with an id, a name, a selected flag and a nested list of child channels of
 * the same type, so one object can hold a whole tree. It extends BaseResponse and parcels the
 * parent fields first, then the flag, id, name and children. The Parcel constructor reads them
 * back in that same order.
 */
package com.solmelio.gansu.dao.model.response.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class CommunityChannelBean extends BaseResponse {
    /**
     * The selection state is kept on the bean itself and is parceled with the other fields, so a
     * selection survives a parcel round trip.
     */
    private boolean select;
    private String id;
    private String name;
    private List<CommunityChannelBean> list;

    public CommunityChannelBean() {
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CommunityChannelBean> getList() {
        return list;
    }

    public void setList(List<CommunityChannelBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The flag goes into the parcel as one byte: true writes 1 and false writes 0.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
        dest.writeString(this.name);
        // Each child is written through its own writeToParcel, including its own list, so every
        // deeper level is written recursively. A null list round-trips as null.
        dest.writeTypedList(this.list);
    }

    protected CommunityChannelBean(Parcel in) {
        super(in);
        // Any nonzero byte reads as true, so the 1 written for a selected channel restores true.
        this.select = in.readByte() != 0;
        this.id = in.readString();
        this.name = in.readString();
        this.list = in.createTypedArrayList(CommunityChannelBean.CREATOR);
    }

    public static final Creator<CommunityChannelBean> CREATOR = new Creator<CommunityChannelBean>() {
        @Override
        public CommunityChannelBean createFromParcel(Parcel source) {
            return new CommunityChannelBean(source);
        }

        @Override
        public CommunityChannelBean[] newArray(int size) {
            return new CommunityChannelBean[size];
        }
    };
}
