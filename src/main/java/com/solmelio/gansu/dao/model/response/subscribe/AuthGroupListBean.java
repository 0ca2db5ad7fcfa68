/*
 * Wraps a list of MediaInfoGroupsBean entries on top of the BaseResponse fields and carries it
 * through a Parcel. Base fields go first through the super calls, then the typed list. In the
 * protected constructor, MediaInfoGroupsBean.CREATOR rebuilds that list element by element.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class AuthGroupListBean extends BaseResponse {
    private List<MediaInfoGroupsBean> list;

    public AuthGroupListBean() {
    }

    public List<MediaInfoGroupsBean> getList() {
        return list;
    }

    public void setList(List<MediaInfoGroupsBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a negative count and comes back null; an empty list comes back
        // empty.
        dest.writeTypedList(this.list);
    }

    protected AuthGroupListBean(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(MediaInfoGroupsBean.CREATOR);
    }

    public static final Creator<AuthGroupListBean> CREATOR = new Creator<AuthGroupListBean>() {
        @Override
        public AuthGroupListBean createFromParcel(Parcel source) {
            return new AuthGroupListBean(source);
        }

        @Override
        public AuthGroupListBean[] newArray(int size) {
            return new AuthGroupListBean[size];
        }
    };
}
