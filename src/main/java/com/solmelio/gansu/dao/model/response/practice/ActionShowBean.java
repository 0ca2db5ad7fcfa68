/*
 * Holds one item with an id, title, content, praise count and an isPraise int, and serves as the
 * element type of ActionShowResponse's list. Although it is used as a list element, it extends
 * BaseResponse. Its Parcel form therefore starts with whatever BaseResponse writes and is followed
 * by its own fields in declaration order.
 */
package com.solmelio.gansu.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class ActionShowBean extends BaseResponse {
    private String id;
    private String title;
    private String content;
    private int praiseCount;
    /**
     * An int, not a boolean; this class checks no range on it.
     */
    private int isPraise;

    public ActionShowBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This runs for each non-null element that ActionShowResponse writes with writeTypedList.
        // The base data is therefore repeated once per item, ahead of id, title, content,
        // praiseCount and isPraise in that order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.isPraise);
    }

    protected ActionShowBean(Parcel in) {
        super(in);
        this.id = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.praiseCount = in.readInt();
        this.isPraise = in.readInt();
    }

    public static final Creator<ActionShowBean> CREATOR = new Creator<ActionShowBean>() {
        @Override
        public ActionShowBean createFromParcel(Parcel source) {
            return new ActionShowBean(source);
        }

        @Override
        public ActionShowBean[] newArray(int size) {
            return new ActionShowBean[size];
        }
    };
}
