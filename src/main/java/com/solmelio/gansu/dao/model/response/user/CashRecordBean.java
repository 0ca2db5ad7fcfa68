/*
 * One cash record entry built on CreateTimeBean, holding a type code and its label, a description,
 * an amount, a refund status and amount, a refund time, an order number and a pay platform.
 * writeToParcel lets the parent write first and then appends nine fields, and the protected Parcel
 * constructor reads them back in the same sequence for CREATOR. CashRecordResponse.castToCashBean
 * fills one of these through its setters.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class CashRecordBean extends CreateTimeBean {
    private int cashType;
    private String cashTypeStr;
    private String des;
    /**
     * Amounts are doubles and carry binary floating-point rounding; for example 0.1 plus 0.2 gives
     * 0.30000000000000004.
     */
    private double money;
    private int refundStatus;
    private double refundMoney;
    private String refundTime;
    private String orderSn;
    private String payPlatform;

    public CashRecordBean() {
    }

    public int getCashType() {
        return cashType;
    }

    public void setCashType(int cashType) {
        this.cashType = cashType;
    }

    public String getCashTypeStr() {
        return cashTypeStr;
    }

    public void setCashTypeStr(String cashTypeStr) {
        this.cashTypeStr = cashTypeStr;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public double getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(double refundMoney) {
        this.refundMoney = refundMoney;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getPayPlatform() {
        return payPlatform;
    }

    public void setPayPlatform(String payPlatform) {
        this.payPlatform = payPlatform;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields come first, and the read side calls super(in) before anything else
        // so the parcel position lines up.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.cashType);
        dest.writeString(this.cashTypeStr);
        dest.writeString(this.des);
        dest.writeDouble(this.money);
        dest.writeInt(this.refundStatus);
        dest.writeDouble(this.refundMoney);
        dest.writeString(this.refundTime);
        dest.writeString(this.orderSn);
        // Write order is the layout: cashType, cashTypeStr, des, money, refundStatus, refundMoney,
        // refundTime, orderSn, payPlatform. Change it only together with the constructor below.
        dest.writeString(this.payPlatform);
    }

    protected CashRecordBean(Parcel in) {
        super(in);
        // Reads mirror writeToParcel one for one. Swapping two reads of the same type, such as
        // money and refundMoney, would not fail but would silently exchange the values.
        this.cashType = in.readInt();
        this.cashTypeStr = in.readString();
        this.des = in.readString();
        this.money = in.readDouble();
        this.refundStatus = in.readInt();
        this.refundMoney = in.readDouble();
        this.refundTime = in.readString();
        this.orderSn = in.readString();
        this.payPlatform = in.readString();
    }

    public static final Creator<CashRecordBean> CREATOR = new Creator<CashRecordBean>() {
        @Override
        public CashRecordBean createFromParcel(Parcel source) {
            return new CashRecordBean(source);
        }

        @Override
        public CashRecordBean[] newArray(int size) {
            return new CashRecordBean[size];
        }
    };
}
