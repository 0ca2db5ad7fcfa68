/*
 * Carries a user id plus paging values for a paged query and exposes them as a request map and as
 * a Parcel. The three-argument constructor fills the inherited pageNum and pageSize fields
 * directly, and the Parcel round trip reads back what the base class wrote before this class's
 * single string.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Request parameters of queryMyQuestion (mpapi/api/mp/question/queryMyQuestion).
 */
public class AnswerParams extends BaseListParam {

    private String userId;

    public AnswerParams() {
    }

    /**
     * For example, new AnswerParams("u1", 1, 20) leaves userId "u1", pageNum 1 and pageSize 20;
     * the no-argument form leaves userId null.
     */
    public AnswerParams(String userId, int pageNum, int pageSize) {
        this.userId = userId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    @Override
    public HashMap<String, String> getMap() {
        map.put("userId", userId);
        // Called after userId is put, so anything the base call does to the shared map lands on
        // top of the userId entry.
        super.getMap();
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
    }

    protected AnswerParams(Parcel in) {
        super(in);
        // This must stay the last read, to match the single writeString that follows the base
        // data.
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<AnswerParams> CREATOR = new Parcelable.Creator<AnswerParams>() {
        @Override
        public AnswerParams createFromParcel(Parcel source) {
            return new AnswerParams(source);
        }

        @Override
        public AnswerParams[] newArray(int size) {
            return new AnswerParams[size];
        }
    };
}
