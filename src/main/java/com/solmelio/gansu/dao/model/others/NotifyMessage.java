/*
 * Holds a notification message with a title, ids, content fields, a publish URL and a
 * detailJsonPath, and makes it Parcelable. Unlike in PushCustomBean, mListpattern and isChild are
 * ints here, and the extra title and detailJsonPath fields are also parcelled. writeToParcel and
 * the Parcel constructor must keep one field order, which differs from the declaration order.
 */
package com.solmelio.gansu.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;

public class NotifyMessage implements Parcelable {

    private String title;
    private String id;

    private int contentType;
    /**
     * Exposed as getListpattern and setListpattern, without the leading m in the accessor names.
     */
    private int mListpattern;
    private String pubUrl;
    private int isChild;
    private String messageId;
    private String content;
    private int msgType;
    private String msgCode;

    private String detailJsonPath;

    public NotifyMessage() {
    }

    public String getContent() {
        return content;
    }

    public int getContentType() {
        return contentType;
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public String getId() {
        return id;
    }

    public int getIsChild() {
        return isChild;
    }

    public int getListpattern() {
        return mListpattern;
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

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setDetailJsonPath(String detailJsonPath) {
        this.detailJsonPath = detailJsonPath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsChild(int isChild) {
        this.isChild = isChild;
    }

    public void setListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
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

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is title, id, contentType, mListpattern, pubUrl, isChild, msgCode, content, msgType,
     * messageId, detailJsonPath; msgCode is written before content even though it is declared
     * after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.id);
        dest.writeInt(this.contentType);
        dest.writeInt(this.mListpattern);
        dest.writeString(this.pubUrl);
        dest.writeInt(this.isChild);
        dest.writeString(this.msgCode);
        dest.writeString(this.content);
        dest.writeInt(this.msgType);
        dest.writeString(this.messageId);
        // detailJsonPath is the last entry, so appending a new field after it on both sides leaves
        // the earlier positions unchanged.
        dest.writeString(this.detailJsonPath);
    }

    /**
     * Reads exactly as writeToParcel writes. Because ints and strings are interleaved, one
     * misplaced read shifts every later field, for example reading pubUrl where mListpattern's int
     * was written.
     */
    protected NotifyMessage(Parcel in) {
        this.title = in.readString();
        this.id = in.readString();
        this.contentType = in.readInt();
        this.mListpattern = in.readInt();
        this.pubUrl = in.readString();
        this.isChild = in.readInt();
        this.msgCode = in.readString();
        this.content = in.readString();
        this.msgType = in.readInt();
        this.messageId = in.readString();
        this.detailJsonPath = in.readString();
    }

    /**
     * Lets the platform rebuild NotifyMessage objects and arrays from a Parcel through the
     * constructor above.
     */
    public static final Parcelable.Creator<NotifyMessage> CREATOR = new Parcelable.Creator<NotifyMessage>() {
        @Override
        public NotifyMessage createFromParcel(Parcel source) {
            return new NotifyMessage(source);
        }

        @Override
        public NotifyMessage[] newArray(int size) {
            return new NotifyMessage[size];
        }
    };
}
