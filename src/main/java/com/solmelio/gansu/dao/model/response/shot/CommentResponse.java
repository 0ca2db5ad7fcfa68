/*
 * Wraps a list of CommentBean items from the news package on top of the BaseResponse fields and
 * carries them through a Parcel. Base fields go first through the super calls, then the list.
 * Inside the protected constructor, CommentBean.CREATOR rebuilds the list element by element.
 */
package com.solmelio.gansu.dao.model.response.shot;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.model.response.news.CommentBean;

import java.util.List;

public class CommentResponse extends BaseResponse {
    /**
     * A null list stays null after a round trip, because writeTypedList marks it with a negative
     * count. An empty list comes back as an empty ArrayList.
     */
    private List<CommentBean> list;

    public CommentResponse() {
    }

    public List<CommentBean> getList() {
        return list;
    }

    public void setList(List<CommentBean> list) {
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

    protected CommentResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(CommentBean.CREATOR);
    }

    public static final Creator<CommentResponse> CREATOR = new Creator<CommentResponse>() {
        @Override
        public CommentResponse createFromParcel(Parcel source) {
            return new CommentResponse(source);
        }

        @Override
        public CommentResponse[] newArray(int size) {
            return new CommentResponse[size];
        }
    };
}
