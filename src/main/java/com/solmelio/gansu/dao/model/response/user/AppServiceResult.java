/*
 * Holds a list of service groups and an integer level on top of the base response. They are
 * parcelled in a fixed order, first the parent's data, then the list, then the level, and the
 * Parcel constructor reads them in that order.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class AppServiceResult extends BaseResponse {
    private List<ServiceGroupBean> list;
    /**
     * Defaults to 0 on a new instance until setLevel or unparcelling fills it.
     */
    private int level;

    public AppServiceResult() {
    }

    public List<ServiceGroupBean> getList() {
        return list;
    }

    public void setList(List<ServiceGroupBean> list) {
        this.list = list;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        // level follows the list, so the constructor must read the list first or the int would be
        // taken from the list's bytes.
        dest.writeInt(this.level);
    }

    protected AppServiceResult(Parcel in) {
        super(in);
        // A list written as null comes back as null; each element is rebuilt through
        // ServiceGroupBean.CREATOR.
        this.list = in.createTypedArrayList(ServiceGroupBean.CREATOR);
        this.level = in.readInt();
    }

    public static final Creator<AppServiceResult> CREATOR = new Creator<AppServiceResult>() {
        @Override
        public AppServiceResult createFromParcel(Parcel source) {
            return new AppServiceResult(source);
        }

        @Override
        public AppServiceResult[] newArray(int size) {
            return new AppServiceResult[size];
        }
    };
}
