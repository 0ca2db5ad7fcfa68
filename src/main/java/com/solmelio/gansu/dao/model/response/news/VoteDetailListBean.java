/*
 * Carries a vote's option list and a voteUserTimes count as a parcelable BaseResponse. The
 * parent's state, the VoteItemBean list and the int are written and read in that order.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class VoteDetailListBean extends BaseResponse {
    private List<VoteItemBean> list;
    /**
     * An int with no check; it is 0 until set or unparcelled.
     */
    private int voteUserTimes;

    public VoteDetailListBean() {
    }

    public List<VoteItemBean> getList() {
        return list;
    }

    public void setList(List<VoteItemBean> list) {
        this.list = list;
    }

    public int getVoteUserTimes() {
        return voteUserTimes;
    }

    public void setVoteUserTimes(int voteUserTimes) {
        this.voteUserTimes = voteUserTimes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The list goes before the int, so the constructor must finish createTypedArrayList before
        // readInt. A null list is written as length -1.
        dest.writeTypedList(this.list);
        dest.writeInt(this.voteUserTimes);
    }

    protected VoteDetailListBean(Parcel in) {
        super(in);
        // Each element is rebuilt by VoteItemBean.CREATOR; a list written as null comes back as
        // null.
        this.list = in.createTypedArrayList(VoteItemBean.CREATOR);
        this.voteUserTimes = in.readInt();
    }

    public static final Creator<VoteDetailListBean> CREATOR = new Creator<VoteDetailListBean>() {
        @Override
        public VoteDetailListBean createFromParcel(Parcel source) {
            return new VoteDetailListBean(source);
        }

        @Override
        public VoteDetailListBean[] newArray(int size) {
            return new VoteDetailListBean[size];
        }
    };
}
