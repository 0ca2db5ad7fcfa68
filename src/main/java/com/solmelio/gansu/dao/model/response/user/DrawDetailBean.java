/*
 * Holds one DrawDetailBean record with amounts, account details and review and finish fields,
 * extending CreateTimeBean so its parcel data starts with createTime. writeToParcel and the Parcel
 * constructor form a pair: after the base string, the twelve own fields go out and come back in
 * the same fixed order. DrawListResponse rebuilds each item through this class's CREATOR.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class DrawDetailBean extends CreateTimeBean {
    private int type;
    private int virtualCoin;
    /**
     * money is a double, so writeDouble and readDouble carry it bit for bit, but a decimal such as
     * 0.1 is already held only approximately.
     */
    private double money;
    private String payChannel;
    private String accountName;
    private String accountNo;
    private String orderSn;
    private int examineStatus;
    private String examineTime;
    private int status;
    private String finishTime;
    private String reason;

    public DrawDetailBean() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVirtualCoin() {
        return virtualCoin;
    }

    public void setVirtualCoin(int virtualCoin) {
        this.virtualCoin = virtualCoin;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public int getExamineStatus() {
        return examineStatus;
    }

    public void setExamineStatus(int examineStatus) {
        this.examineStatus = examineStatus;
    }

    public String getExamineTime() {
        return examineTime;
    }

    public void setExamineTime(String examineTime) {
        this.examineTime = examineTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base data goes first, and the constructor calls super(in) first for the same reason, so
        // the two sides line up.
        super.writeToParcel(dest, flags);
        // Order matters: ints take fixed slots and strings are length-prefixed, so swapping type
        // and virtualCoin here without swapping the reads would quietly exchange their values.
        dest.writeInt(this.type);
        dest.writeInt(this.virtualCoin);
        dest.writeDouble(this.money);
        dest.writeString(this.payChannel);
        dest.writeString(this.accountName);
        dest.writeString(this.accountNo);
        dest.writeString(this.orderSn);
        dest.writeInt(this.examineStatus);
        dest.writeString(this.examineTime);
        dest.writeInt(this.status);
        dest.writeString(this.finishTime);
        dest.writeString(this.reason);
    }

    /**
     * Reads the fields back in exactly the write order; a new field must go into the same position
     * in both methods.
     */
    protected DrawDetailBean(Parcel in) {
        super(in);
        this.type = in.readInt();
        this.virtualCoin = in.readInt();
        this.money = in.readDouble();
        this.payChannel = in.readString();
        this.accountName = in.readString();
        this.accountNo = in.readString();
        this.orderSn = in.readString();
        this.examineStatus = in.readInt();
        this.examineTime = in.readString();
        this.status = in.readInt();
        this.finishTime = in.readString();
        this.reason = in.readString();
    }

    /**
     * This CREATOR hides CreateTimeBean.CREATOR; without it, DrawDetailBean.CREATOR would resolve
     * to the base one and rebuild only createTime, dropping all twelve own fields.
     */
    public static final Creator<DrawDetailBean> CREATOR = new Creator<DrawDetailBean>() {
        @Override
        public DrawDetailBean createFromParcel(Parcel source) {
            return new DrawDetailBean(source);
        }

        @Override
        public DrawDetailBean[] newArray(int size) {
            return new DrawDetailBean[size];
        }
    };
}
