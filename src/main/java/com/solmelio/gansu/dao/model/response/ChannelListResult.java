/*
 * Holds an id, an alias, a version and two lists of ChannelBean, named list and children, on top
 * of BaseResponse, and lets the whole object travel between Android components as a Parcel.
 * writeToParcel writes the parent's fields first and then these five fields in a fixed order. The
 * Parcel constructor, reached through CREATOR, reads them back in exactly that order, so any new
 * field must go in the same place in both methods.
 */
package com.solmelio.gansu.dao.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class ChannelListResult extends BaseResponse {
    private String id;
    private String alias;
    /**
     * A long, so it is written with writeLong and must be read with readLong; mixing int and long
     * calls here would shift every value read after it.
     */
    private long version;
    private List<ChannelBean> list;
    private List<ChannelBean> children;

    public ChannelListResult() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public List<ChannelBean> getList() {
        return list;
    }

    public void setList(List<ChannelBean> list) {
        this.list = list;
    }

    public List<ChannelBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChannelBean> children) {
        this.children = children;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.alias);
        dest.writeLong(this.version);
        // writeTypedList records -1 for a null list, and createTypedArrayList turns that back into
        // null, so a missing list stays null after the round trip rather than becoming empty.
        dest.writeTypedList(this.list);
        dest.writeTypedList(this.children);
    }

    protected ChannelListResult(Parcel in) {
        // Java requires super(in) to run first, which is why writeToParcel must also write the
        // parent's fields before id.
        super(in);
        this.id = in.readString();
        this.alias = in.readString();
        this.version = in.readLong();
        this.list = in.createTypedArrayList(ChannelBean.CREATOR);
        this.children = in.createTypedArrayList(ChannelBean.CREATOR);
    }

    public static final Creator<ChannelListResult> CREATOR = new Creator<ChannelListResult>() {
        @Override
        public ChannelListResult createFromParcel(Parcel source) {
            return new ChannelListResult(source);
        }

        @Override
        public ChannelListResult[] newArray(int size) {
            return new ChannelListResult[size];
        }
    };
}
