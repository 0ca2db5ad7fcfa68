/*
 * Requests a page of top-level comments for one item, with childSize giving how many child entries
 * accompany each one. The base list entries go into the map first, then id and childSize as a
 * decimal string. Both values are parceled after the base fields.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

public class GetFirstCommentListParams extends BaseListParam {

    private String id;
    /**
     * The field initializer runs before every constructor body. The Parcel constructor then
     * overwrites the value with the parceled int, so a parceled 0 stays 0 and does not fall back
     * to 2.
     */
    private int childSize = 2;

    public GetFirstCommentListParams() {
    }

    public int getChildSize() {
        return childSize;
    }

    public String getId() {
        return id;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("id", id);
        // With the default value, the map gets childSize="2".
        map.put("childSize", String.valueOf(childSize));
        return map;
    }

    public void setChildSize(int childSize) {
        this.childSize = childSize;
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
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeInt(this.childSize);
    }

    protected GetFirstCommentListParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.childSize = in.readInt();
    }

    public static final Parcelable.Creator<GetFirstCommentListParams> CREATOR = new Parcelable.Creator<GetFirstCommentListParams>() {
        @Override
        public GetFirstCommentListParams createFromParcel(Parcel source) {
            return new GetFirstCommentListParams(source);
        }

        @Override
        public GetFirstCommentListParams[] newArray(int size) {
            return new GetFirstCommentListParams[size];
        }
    };
}
