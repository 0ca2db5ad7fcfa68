/*
 * Describes one left message: id, media id, content, an integer read state, and a creation time
 * kept as text. It serializes through an Android Parcel and has no parent class writing ahead of
 * it. The five values travel in a fixed order that writeToParcel and the Parcel constructor share.
 * LeaveMessageResponse rebuilds whole lists of these through CREATOR.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

public class LeaveMessageBean implements Parcelable {
    private String id;
    private String mediaId;
    private String content;
    private int readState;
    private String createTime;

    public LeaveMessageBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getReadState() {
        return readState;
    }

    public void setReadState(int readState) {
        this.readState = readState;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.mediaId);
        dest.writeString(this.content);
        // readState is the only int here and sits between the content and createTime strings. The
        // read side must therefore call readInt at that same position.
        dest.writeInt(this.readState);
        dest.writeString(this.createTime);
    }

    /**
     * Reads the five values in the order writeToParcel writes them; a change to one method's order
     * must be made in the other too.
     */
    protected LeaveMessageBean(Parcel in) {
        this.id = in.readString();
        this.mediaId = in.readString();
        this.content = in.readString();
        this.readState = in.readInt();
        this.createTime = in.readString();
    }

    /**
     * LeaveMessageResponse passes this to createTypedArrayList to build each list element from the
     * parcel.
     */
    public static final Creator<LeaveMessageBean> CREATOR = new Creator<LeaveMessageBean>() {
        @Override
        public LeaveMessageBean createFromParcel(Parcel source) {
            return new LeaveMessageBean(source);
        }

        @Override
        public LeaveMessageBean[] newArray(int size) {
            return new LeaveMessageBean[size];
        }
    };
}
