/*
 * Holds one record of string, int and boolean values and carries it across Android Parcels, with a
 * plain getter and setter for each value. writeToParcel writes the BaseResponse portion first,
 * then the string and int fields in declaration order, then the three flags as single bytes. The
 * protected Parcel constructor, reached through CREATOR, reads them back in exactly that sequence.
 * readFromParcel refills an existing instance with the same field sequence but reads no base
 * portion. Adding, removing or reordering a field means changing all three places the same way, or
 * every later value lands in the wrong field.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

public class EntryBean extends BaseResponse {
    /**
     * Every field starts at its Java default (null, 0 or false) and keeps it until a setter or a
     * Parcel read assigns it.
     */
    private String cancelReason;
    private int count;
    private String createtime;
    private String endtime;
    private String entryId;
    private int free;
    private String id;
    private String introduce;
    private String name;
    private int num;
    private String orderId;
    private String orderSn;
    private int payStatus;
    private String payWay;
    private String recordId;
    private String remark;
    private String source;
    private String sponsorTel;
    private String startTime;
    private int state;
    private String stopTime;
    private String tel;
    private String title;
    private int total;
    private String userId;
    private String userName;
    private String coverImg;

    /**
     * These two strings come last among the strings in the Parcel layout, and the three flags
     * follow them as the final values written.
     */
    private String url;
    private String userEntryUrl;
    private boolean refund;
    private boolean cancel;
    private boolean reEnroll;

    public String getCancelReason() {
        return cancelReason;
    }

    public int getCount() {
        return count;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getEntryId() {
        return entryId;
    }

    public int getFree() {
        return free;
    }

    public String getId() {
        return id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getPayWay() {
        return payWay;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getRemark() {
        return remark;
    }

    public String getSource() {
        return source;
    }

    public String getSponsorTel() {
        return sponsorTel;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getState() {
        return state;
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getTel() {
        return tel;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal() {
        return total;
    }

    public String getUrl() {
        return url;
    }

    public String getUserEntryUrl() {
        return userEntryUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Flags use the is- accessor prefix, while free, payStatus and state are handed back as raw
     * ints with no mapping in this class.
     */
    public boolean isCancel() {
        return cancel;
    }

    public boolean isReEnroll() {
        return reEnroll;
    }

    public boolean isRefund() {
        return refund;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public void setReEnroll(boolean reEnroll) {
        this.reEnroll = reEnroll;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setRefund(boolean refund) {
        this.refund = refund;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSponsorTel(String sponsorTel) {
        this.sponsorTel = sponsorTel;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserEntryUrl(String userEntryUrl) {
        this.userEntryUrl = userEntryUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returning 0 reports that the parcelled form holds no special objects such as file
     * descriptors, and nothing written below needs that flag.
     */
    @Override
    public int describeContents ( ) {
        return 0;
    }

    /**
     * Leaves every field at its Java default; it is the only public constructor, so instances
     * built outside the Parcel path are filled through the setters.
     */
    public EntryBean () {
    }

    /**
     * The order of writes is the wire format: the readers take values by position, with no names
     * or tags, so one reader out of step shifts every value after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base-class data goes first because the Parcel constructor calls super(in) before it
        // reads any field of this class.
        super.writeToParcel(dest, flags);
        // writeString accepts null and readString gives null back, so an unset string survives the
        // round trip as null rather than as an empty string.
        dest.writeString(this.cancelReason);
        dest.writeInt(this.count);
        dest.writeString(this.createtime);
        dest.writeString(this.endtime);
        dest.writeString(this.entryId);
        dest.writeInt(this.free);
        dest.writeString(this.id);
        dest.writeString(this.introduce);
        dest.writeString(this.name);
        dest.writeInt(this.num);
        dest.writeString(this.orderId);
        dest.writeString(this.orderSn);
        dest.writeInt(this.payStatus);
        dest.writeString(this.payWay);
        dest.writeString(this.recordId);
        dest.writeString(this.remark);
        dest.writeString(this.source);
        dest.writeString(this.sponsorTel);
        dest.writeString(this.startTime);
        dest.writeInt(this.state);
        dest.writeString(this.stopTime);
        dest.writeString(this.tel);
        dest.writeString(this.title);
        dest.writeInt(this.total);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.coverImg);
        dest.writeString(this.url);
        dest.writeString(this.userEntryUrl);
        // Each flag becomes one byte, 1 for true and 0 for false, because the readers below
        // compare the byte with 0.
        dest.writeByte(this.refund ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cancel ? (byte) 1 : (byte) 0);
        dest.writeByte(this.reEnroll ? (byte) 1 : (byte) 0);
    }

    /**
     * Protected, so outside callers go through CREATOR and subclasses can chain to it; it reads in
     * the same order writeToParcel wrote.
     */
    protected EntryBean(Parcel in) {
        // Consumes the base-class portion first, which leaves the Parcel positioned at
        // cancelReason for the reads below.
        super(in);
        this.cancelReason = in.readString();
        this.count = in.readInt();
        this.createtime = in.readString();
        this.endtime = in.readString();
        this.entryId = in.readString();
        this.free = in.readInt();
        this.id = in.readString();
        this.introduce = in.readString();
        this.name = in.readString();
        this.num = in.readInt();
        this.orderId = in.readString();
        this.orderSn = in.readString();
        this.payStatus = in.readInt();
        this.payWay = in.readString();
        this.recordId = in.readString();
        this.remark = in.readString();
        this.source = in.readString();
        this.sponsorTel = in.readString();
        this.startTime = in.readString();
        this.state = in.readInt();
        this.stopTime = in.readString();
        this.tel = in.readString();
        this.title = in.readString();
        this.total = in.readInt();
        this.userId = in.readString();
        this.userName = in.readString();
        this.coverImg = in.readString();
        this.url = in.readString();
        this.userEntryUrl = in.readString();
        // Reverses the byte encoding of the flags: 0 gives false and any other value gives true,
        // so a byte of 2 would also read as true.
        this.refund = in.readByte() != 0;
        this.cancel = in.readByte() != 0;
        this.reEnroll = in.readByte() != 0;
    }

    /**
     * Overwrites the fields of an existing instance in the same order and with the same types as
     * the Parcel constructor, but it makes no super call, so the Parcel must already be positioned
     * past the base-class data that writeToParcel puts in front.
     */
    public void readFromParcel(Parcel in) {
        this.cancelReason = in.readString();
        this.count = in.readInt();
        this.createtime = in.readString();
        this.endtime = in.readString();
        this.entryId = in.readString();
        this.free = in.readInt();
        this.id = in.readString();
        this.introduce = in.readString();
        this.name = in.readString();
        this.num = in.readInt();
        this.orderId = in.readString();
        this.orderSn = in.readString();
        this.payStatus = in.readInt();
        this.payWay = in.readString();
        this.recordId = in.readString();
        this.remark = in.readString();
        this.source = in.readString();
        this.sponsorTel = in.readString();
        this.startTime = in.readString();
        this.state = in.readInt();
        this.stopTime = in.readString();
        this.tel = in.readString();
        this.title = in.readString();
        this.total = in.readInt();
        this.userId = in.readString();
        this.userName = in.readString();
        this.coverImg = in.readString();
        this.url = in.readString();
        this.userEntryUrl = in.readString();
        this.refund = in.readByte() != 0;
        this.cancel = in.readByte() != 0;
        this.reEnroll = in.readByte() != 0;
    }

    /**
     * Android finds this static field by name when it unparcels the type, so it must stay public,
     * static and named CREATOR; EntryListResult also uses it to rebuild its list.
     */
    public static final Creator<EntryBean> CREATOR = new Creator<EntryBean> ( ) {
        @Override
        public EntryBean createFromParcel(Parcel source) {
            // Hands the Parcel to the protected constructor, which does all the reading.
            return new EntryBean(source);
        }

        @Override
        public EntryBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for when Android
            // unparcels an array of this type.
            return new EntryBean[ size ];
        }
    };
}
