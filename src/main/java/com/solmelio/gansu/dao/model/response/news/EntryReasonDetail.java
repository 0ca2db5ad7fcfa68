/*
 * Holds one record of string values plus the int refundState and moves it across Android Parcels.
 * writeToParcel writes the BaseResponse portion and then the fields in declaration order, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in that order.
 * readFromParcel repeats the field reads on an existing instance without reading a base portion.
 * Values are matched by position only, so all three methods must change together.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

public class EntryReasonDetail extends BaseResponse {
    private String cancelReason;
    private String cancelTime;
    private String createTime;
    private String entryId;
    private String id;
    private String refundExp;
    private String refundReason;
    /**
     * The only int field; it goes through writeInt and readInt between refundReason and
     * refundTime, and reading it as a string would shift every later value.
     */
    private int refundState;
    private String refundTime;
    private String title;
    private String updateTime;
    private String userId;

    public String getCancelReason() {
        return cancelReason;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEntryId() {
        return entryId;
    }

    public String getId() {
        return id;
    }

    public String getRefundExp() {
        return refundExp;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public int getRefundState() {
        return refundState;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Returning 0 reports that the parcelled form holds no file descriptors or other special
     * objects.
     */
    @Override
    public int describeContents ( ) {
        return 0;
    }

    /**
     * Leaves every field at its Java default, so each getter returns null, or 0 for refundState,
     * until a setter or a Parcel read runs.
     */
    public EntryReasonDetail () {
    }
    /**
     * Overwrites the fields in the same order and with the same types as the Parcel constructor,
     * but it makes no super call, so the Parcel must already be positioned past the base-class
     * data that writeToParcel puts in front.
     */
    public void readFromParcel(Parcel in) {
    this.cancelReason = in.readString();
    this.cancelTime = in.readString();
    this.createTime = in.readString();
    this.entryId = in.readString();
    this.id = in.readString();
    this.refundExp = in.readString();
    this.refundReason = in.readString();
    this.refundState = in.readInt();
    this.refundTime = in.readString();
    this.title = in.readString();
    this.updateTime = in.readString();
    this.userId = in.readString();
}

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRefundExp(String refundExp) {
        this.refundExp = refundExp;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public void setRefundState(int refundState) {
        this.refundState = refundState;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The order of writes is the wire format that both readers follow position by position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base-class data goes first because the Parcel constructor calls super(in) before its own
        // reads.
        super.writeToParcel(dest, flags);
        dest.writeString(this.cancelReason);
        dest.writeString(this.cancelTime);
        dest.writeString(this.createTime);
        dest.writeString(this.entryId);
        dest.writeString(this.id);
        dest.writeString(this.refundExp);
        dest.writeString(this.refundReason);
        dest.writeInt(this.refundState);
        dest.writeString(this.refundTime);
        dest.writeString(this.title);
        dest.writeString(this.updateTime);
        dest.writeString(this.userId);
    }

    /**
     * Protected, so outside callers go through CREATOR; it consumes the base portion first and
     * then each field in write order.
     */
    protected EntryReasonDetail(Parcel in) {
        super(in);
        this.cancelReason = in.readString();
        this.cancelTime = in.readString();
        this.createTime = in.readString();
        this.entryId = in.readString();
        this.id = in.readString();
        this.refundExp = in.readString();
        this.refundReason = in.readString();
        this.refundState = in.readInt();
        this.refundTime = in.readString();
        this.title = in.readString();
        this.updateTime = in.readString();
        this.userId = in.readString();
    }

    /**
     * Android looks up this field by name when it unparcels the type, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<EntryReasonDetail> CREATOR = new Creator<EntryReasonDetail> ( ) {
        @Override
        public EntryReasonDetail createFromParcel(Parcel source) {
            return new EntryReasonDetail(source);
        }

        @Override
        public EntryReasonDetail[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new EntryReasonDetail[size];
        }
    };
}
