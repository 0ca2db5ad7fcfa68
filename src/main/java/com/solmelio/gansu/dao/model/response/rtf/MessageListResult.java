/*
 * Carries a list of MessageBean items on top of the BaseResponse fields and moves them through an
 * Android Parcel. writeToParcel and the Parcel constructor must mirror each other: base fields
 * first through the super calls, then the typed list. CREATOR rebuilds instances through that
 * constructor.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class MessageListResult extends BaseResponse {
    /**
     * May be null; writeTypedList records null as a negative count, and createTypedArrayList turns
     * that back into null rather than an empty list.
     */
    private List<MessageBean> list;

    public MessageListResult() {
    }

    public List<MessageBean> getList() {
        return list;
    }

    public void setList(List<MessageBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    protected MessageListResult(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(MessageBean.CREATOR);
    }

    public static final Creator<MessageListResult> CREATOR = new Creator<MessageListResult>() {
        @Override
        public MessageListResult createFromParcel(Parcel source) {
            return new MessageListResult(source);
        }

        @Override
        public MessageListResult[] newArray(int size) {
            return new MessageListResult[size];
        }
    };
}
