/*
 * Carries a single id string on top of the BaseResponse fields and can be sent through an Android
 * Parcel. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class NewsPraiseBean extends BaseResponse {
    private String id;

    public NewsPraiseBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first so the Parcel constructor can let super(in) consume them before
        // it reads id.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
    }

    protected NewsPraiseBean(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    public static final Creator<NewsPraiseBean> CREATOR = new Creator<NewsPraiseBean>() {
        @Override
        public NewsPraiseBean createFromParcel(Parcel source) {
            return new NewsPraiseBean(source);
        }

        @Override
        public NewsPraiseBean[] newArray(int size) {
            return new NewsPraiseBean[size];
        }
    };
}
