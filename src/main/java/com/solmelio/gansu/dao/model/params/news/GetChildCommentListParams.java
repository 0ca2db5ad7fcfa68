/*
 * Pages through the replies under one comment. The base list class supplies its own entries, and
 * this class adds the id and replyId keys. Both strings are parceled after the base fields and
 * read back in the same order.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

public class GetChildCommentListParams extends BaseListParam {


    private String id;
    private String replyId;

    public GetChildCommentListParams() {
    }

    public String getId() {
        return id;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Both values are put unconditionally, so a null id or replyId is stored as a null value.
        // These puts follow super.getMap(), so they replace any base entries with the same keys.
        map.put("id", id);
        map.put("replyId", replyId);
        return map;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * id is written before replyId, and the Parcel constructor must read them in that order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.replyId);
    }

    protected GetChildCommentListParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.replyId = in.readString();
    }

    public static final Parcelable.Creator<GetChildCommentListParams> CREATOR = new Parcelable.Creator<GetChildCommentListParams>() {
        @Override
        public GetChildCommentListParams createFromParcel(Parcel source) {
            return new GetChildCommentListParams(source);
        }

        @Override
        public GetChildCommentListParams[] newArray(int size) {
            return new GetChildCommentListParams[size];
        }
    };
}
