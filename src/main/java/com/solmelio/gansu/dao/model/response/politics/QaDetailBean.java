/*
 * The full record of a single question, including its content, the reply, a satisfy value and a
 * user id; it is the payload held by GetQaDetailResponse. It moves through a Parcel field by
 * field, with strings via writeString and ints via writeInt, in declaration order with id last.
 * The Parcel constructor reads the fields back in the same order.
 */
package com.solmelio.gansu.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;

public class QaDetailBean implements Parcelable {

    private String title;
    private String content;
    private int politicType;
    private String createtime;
    private String handleUnitName;
    private int handleState;
    /**
     * A String that starts as null; a null reply is written and restored as null, not as an empty
     * string.
     */
    private String reply;
    private int satisfy;
    private String userId;
    /**
     * Declared and parcelled last even though its getter and setter come first in the class. The
     * Parcel position follows the write calls, not the order of the accessors.
     */
    private String id;

    public QaDetailBean() {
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

    public int getPoliticType() {
        return politicType;
    }

    public void setPoliticType(int politicType) {
        this.politicType = politicType;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getHandleUnitName() {
        return handleUnitName;
    }

    public void setHandleUnitName(String handleUnitName) {
        this.handleUnitName = handleUnitName;
    }

    public int getHandleState() {
        return handleState;
    }

    public void setHandleState(int handleState) {
        this.handleState = handleState;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public int getSatisfy() {
        return satisfy;
    }

    public void setSatisfy(int satisfy) {
        this.satisfy = satisfy;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ten values are written: seven strings and three ints (politicType, handleState,
        // satisfy). Adding a field means adding one write here and one read at the same position
        // in the constructor. Adding it on one side only would shift the later values, so userId
        // would receive the id string.
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeInt(this.politicType);
        dest.writeString(this.createtime);
        dest.writeString(this.handleUnitName);
        dest.writeInt(this.handleState);
        dest.writeString(this.reply);
        dest.writeInt(this.satisfy);
        dest.writeString(this.userId);
        dest.writeString(this.id);
    }

    protected QaDetailBean(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.politicType = in.readInt();
        this.createtime = in.readString();
        this.handleUnitName = in.readString();
        this.handleState = in.readInt();
        this.reply = in.readString();
        this.satisfy = in.readInt();
        this.userId = in.readString();
        this.id = in.readString();
    }

    public static final Creator<QaDetailBean> CREATOR = new Creator<QaDetailBean>() {
        @Override
        public QaDetailBean createFromParcel(Parcel source) {
            return new QaDetailBean(source);
        }

        @Override
        public QaDetailBean[] newArray(int size) {
            return new QaDetailBean[size];
        }
    };
}
