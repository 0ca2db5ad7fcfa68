/*
 * Holds one message record (text, ids, type codes, link, owner and an optional extension) and
 * moves it between Android components through a Parcel. writeToParcel writes the fifteen fields in
 * a fixed order, ending with the nested MsgExtendBean. The Parcel constructor used by CREATOR and
 * readFromParcel both read them back in exactly that order, so all three must change together.
 * Everything else is plain getters and setters over the same fields.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 消息
 */
public class MsgBean implements Parcelable {
    private String content;//内容
    private String contentId;//内容ID
    private int contentType;//内容类型
    private String createtime;//创建时间
    private String id;//id
    private String jumpUrl;//跳转地址
    private String msgCode;//消息code
    private String flat;
    private int msgType;//消息类型
    private int type;//消息业务类型
    private String siteId;
    private int status;
    private String userId;
    private String title;
    /**
     * Optional nested data that may be null; the parcel code carries a null as a null marker and
     * restores it as null.
     */
    private MsgExtendBean extend;//扩展
    /**
     * Leaves every field at its Java default (null strings, zero ints, null extend), so an
     * instance built here is filled only through the setters.
     */
    public MsgBean() {
    }

    public String getContent() {
        return content;
    }

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCreatetime() {
        return createtime;
    }

    public MsgExtendBean getExtend() {
        return extend;
    }

    public String getFlat() {
        return flat;
    }

    public String getId() {
        return id;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Overwrites this instance in place using the same read sequence as the Parcel constructor.
     * The parcel must be positioned at data written by writeToParcel, or every later read lands on
     * the wrong value.
     */
    public void readFromParcel(Parcel source) {
        this.content = source.readString();
        this.contentId = source.readString();
        this.contentType = source.readInt();
        this.createtime = source.readString();
        this.id = source.readString();
        this.jumpUrl = source.readString();
        this.msgCode = source.readString();
        this.flat = source.readString();
        this.msgType = source.readInt();
        this.type = source.readInt();
        this.siteId = source.readString();
        this.status = source.readInt();
        this.userId = source.readString();
        this.title = source.readString();
        // The MsgExtendBean class loader lets the Parcel find that class's CREATOR when it
        // unmarshals the nested object.
        this.extend = source.readParcelable(MsgExtendBean.class.getClassLoader());
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setExtend(MsgExtendBean extend) {
        this.extend = extend;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire format. Strings and ints alternate exactly as the constructor
     * expects; for example, contentType is the third value. Inserting or moving a field anywhere
     * shifts every later read, so mirror any change in the constructor and in readFromParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.contentId);
        dest.writeInt(this.contentType);
        dest.writeString(this.createtime);
        dest.writeString(this.id);
        dest.writeString(this.jumpUrl);
        dest.writeString(this.msgCode);
        dest.writeString(this.flat);
        dest.writeInt(this.msgType);
        dest.writeInt(this.type);
        dest.writeString(this.siteId);
        dest.writeInt(this.status);
        dest.writeString(this.userId);
        dest.writeString(this.title);
        // Passing flags on gives the nested object the same write options, and a null extend is
        // written as a null marker.
        dest.writeParcelable(this.extend, flags);
    }

    /**
     * Used by CREATOR; reads each value in the order writeToParcel wrote it.
     */
    protected MsgBean(Parcel in) {
        this.content = in.readString();
        this.contentId = in.readString();
        this.contentType = in.readInt();
        this.createtime = in.readString();
        this.id = in.readString();
        this.jumpUrl = in.readString();
        this.msgCode = in.readString();
        this.flat = in.readString();
        this.msgType = in.readInt();
        this.type = in.readInt();
        this.siteId = in.readString();
        this.status = in.readInt();
        this.userId = in.readString();
        this.title = in.readString();
        this.extend = in.readParcelable(MsgExtendBean.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by name to rebuild MsgBean instances and arrays
     * from a Parcel, including inside MsgListResponse's typed list.
     */
    public static final Parcelable.Creator<MsgBean> CREATOR = new Parcelable.Creator<MsgBean>() {
        @Override
        public MsgBean createFromParcel(Parcel source) {
            return new MsgBean(source);
        }

        @Override
        public MsgBean[] newArray(int size) {
            return new MsgBean[size];
        }
    };
}
