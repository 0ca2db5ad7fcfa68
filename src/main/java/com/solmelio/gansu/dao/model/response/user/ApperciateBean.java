/*
 * Represents a reward option with an id string and an amount string, a nested list of the same
 * type and an int select marker that starts at 0. Because the list holds this same class, one
 * instance can act as a container whose elements are themselves these beans.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class ApperciateBean extends BaseResponse {
    private String id ;
    private String rewardMoney ;
    private List<ApperciateBean> list ;
    /**
     * The 0 set here applies to new instances; the Parcel constructor overwrites it with the
     * stored value.
     */
    private int select=0 ;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRewardMoney() {
        return rewardMoney;
    }

    public void setRewardMoney(String rewardMoney) {
        this.rewardMoney = rewardMoney;
    }

    public List<ApperciateBean> getList() {
        return list;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public void setList(List<ApperciateBean> list) {
        this.list = list;
    }

    /**
     * Writes list, select, rewardMoney, id, which is not declaration order, and the constructor
     * reads in this same order. Each list element writes itself the same way, including its own
     * parent data and list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeInt(this.select);
        dest.writeString(this.rewardMoney);
        dest.writeString(this.id);
    }

    public ApperciateBean() {
    }

    protected ApperciateBean(Parcel in) {
        super(in);
        // Uses this class's own CREATOR, so nested elements are rebuilt through this constructor;
        // a null list comes back as null.
        this.list = in.createTypedArrayList(ApperciateBean.CREATOR);
        this.select = in.readInt();
        this.rewardMoney = in.readString();
        this.id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ApperciateBean> CREATOR = new Parcelable.Creator<ApperciateBean>() {
        @Override
        public ApperciateBean createFromParcel(Parcel source) {
            return new ApperciateBean(source);
        }

        @Override
        public ApperciateBean[] newArray(int size) {
            return new ApperciateBean[size];
        }
    };
}
