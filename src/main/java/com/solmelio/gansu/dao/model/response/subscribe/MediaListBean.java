/*
 * Holds a list of MediaBean items inherited from BaseListDataBean and offers a preview of at most
 * three of them. It adds no fields of its own, so parcelling just delegates to the base class in
 * both directions.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListDataBean;

import java.util.ArrayList;
import java.util.List;

public class MediaListBean extends BaseListDataBean<MediaBean> {

    public MediaListBean() {
    }

    /**
     * A null list gives a new empty list. More than three items gives subList(0, 3), a view backed
     * by the full list, so writes to it change the original. Otherwise the original list itself is
     * returned. Example: five items yield items 0, 1 and 2.
     */
    public List<MediaBean> getMediaList() {
        List<MediaBean> subscribeMaBeans = new ArrayList<>();
        if (getList() != null) {
            if (getList().size() > 3) {
                subscribeMaBeans = getList().subList(0, 3);
            } else {
                subscribeMaBeans = getList();
            }
        }
        return subscribeMaBeans;
    }

    public void readFromParcel(Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected MediaListBean(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<MediaListBean> CREATOR = new Parcelable.Creator<MediaListBean>() {
        @Override
        public MediaListBean createFromParcel(Parcel source) {
            return new MediaListBean(source);
        }

        @Override
        public MediaListBean[] newArray(int size) {
            return new MediaListBean[size];
        }
    };
}
