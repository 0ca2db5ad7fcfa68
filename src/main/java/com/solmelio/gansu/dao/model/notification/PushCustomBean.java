/*
 * Carries the extra fields of a push notification and makes them Parcelable, so they can be passed
 * between Android components. The Parcel constructor, readFromParcel and writeToParcel all use one
 * fixed field order, which differs from the declaration order, so the three must be changed
 * together. CREATOR builds instances through the Parcel constructor. mListpattern and isChild are
 * kept as strings here, and the no-argument constructor leaves every field null or zero until the
 * setters are called.
 */
package com.solmelio.gansu.dao.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

public class PushCustomBean implements Parcelable {

    private String id;
    private int contentType;
    private String mListpattern;
    private String isChild;
    private String messageId;
    private String content;
    private int msgType;
    private String msgCode;
    private String pubUrl;

    public PushCustomBean() {
    }

    /**
     * Reads fields in the order writeToParcel writes them: id, contentType, mListpattern, pubUrl,
     * isChild, msgCode, content, msgType, messageId. Reading a string where an int was written, or
     * the reverse, shifts every later field.
     */
    protected PushCustomBean(Parcel in) {
        id = in.readString();
        contentType = in.readInt();
        mListpattern = in.readString();
        pubUrl = in.readString();
        isChild = in.readString();
        msgCode = in.readString();
        content = in.readString();
        msgType = in.readInt();
        messageId = in.readString();
    }

    /**
     * Required by Parcelable; the platform uses it to rebuild single instances and typed arrays
     * from a Parcel.
     */
    public static final Creator<PushCustomBean> CREATOR = new Creator<PushCustomBean>() {
        @Override
        public PushCustomBean createFromParcel(Parcel in) {
            return new PushCustomBean(in);
        }

        @Override
        public PushCustomBean[] newArray(int size) {
            return new PushCustomBean[size];
        }
    };

    public String getContent() {
        return content;
    }

    public int getContentType() {
        return contentType;
    }

    public String getId() {
        return id;
    }

    public String getIsChild() {
        return isChild;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getPubUrl() {
        return pubUrl;
    }

    public String getmListpattern() {
        return mListpattern;
    }

    /**
     * Overwrites every field of an existing instance from the Parcel, in the same order as the
     * Parcel constructor, so it must stay in step with writeToParcel as well.
     */
    public void readFromParcel(Parcel in) {
        this.id = in.readString();
        this.contentType = in.readInt();
        this.mListpattern = in.readString();
        this.pubUrl = in.readString();
        this.isChild = in.readString();
        this.msgCode = in.readString();
        this.content = in.readString();
        this.msgType = in.readInt();
        this.messageId = in.readString();

    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsChild(String isChild) {
        this.isChild = isChild;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setPubUrl(String pubUrl) {
        this.pubUrl = pubUrl;
    }

    public void setmListpattern(String mListpattern) {
        this.mListpattern = mListpattern;
    }

    @Override
    public String toString() {
        return "PushCustomBean{" +
                "id='" + id + '\'' +
                ", contentType=" + contentType +
                ", mListpattern='" + mListpattern + '\'' +
                ", pubUrl='" + pubUrl + '\'' +
                ", isChild='" + isChild + '\'' +
                ", msgCode='" + msgCode + '\'' +
                ", content='" + content + '\'' +
                ", msgType='" + msgType + '\'' +
                ", messageId='" + messageId + '\'' +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings may be null, since writeString records null and readString returns it as null; the
     * two ints are 0 if never set.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(contentType);
        dest.writeString(mListpattern);
        dest.writeString(pubUrl);
        dest.writeString(isChild);
        dest.writeString(msgCode);
        dest.writeString(content);
        dest.writeInt(msgType);
        dest.writeString(messageId);
    }
}
