/*
 * A single cash record as a standalone response: the same nine fields as CashRecordBean plus
 * createTime, all held directly here on top of the base response. castToCashBean copies them into
 * a fresh CashRecordBean so the record can be handled like a list entry. Parcelling writes the
 * parent's data and then the ten fields, and the protected constructor reads them in that exact
 * order.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class CashRecordResponse extends BaseResponse {
    private int cashType;
    private String cashTypeStr;
    private String des;
    private double money;
    private int refundStatus;
    private double refundMoney;
    private String refundTime;
    private String orderSn;
    private String payPlatform;
    /**
     * Held here directly, whereas CashRecordBean takes its create time from its CreateTimeBean
     * parent.
     */
    private String createTime;

    public CashRecordResponse() {
    }

    /**
     * Builds a new CashRecordBean by copying the ten record fields one by one, with createTime
     * going through the bean's inherited setter. Nothing from the base response is copied. The
     * fields are primitives or immutable strings, so later changes to this object do not reach the
     * returned bean. A field added to this class must also be copied here, or the bean keeps its
     * default of 0 or null.
     */
    public CashRecordBean castToCashBean() {
        CashRecordBean bean = new CashRecordBean();
        bean.setCashType(cashType);
        bean.setCashTypeStr(cashTypeStr);
        bean.setDes(des);
        bean.setMoney(money);
        bean.setRefundStatus(refundStatus);
        bean.setRefundMoney(refundMoney);
        bean.setRefundTime(refundTime);
        bean.setOrderSn(orderSn);
        bean.setPayPlatform(payPlatform);
        bean.setCreateTime(createTime);
        return bean;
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
        super.writeToParcel(dest, flags);
        dest.writeInt(this.cashType);
        dest.writeString(this.cashTypeStr);
        dest.writeString(this.des);
        dest.writeDouble(this.money);
        dest.writeInt(this.refundStatus);
        dest.writeDouble(this.refundMoney);
        dest.writeString(this.refundTime);
        dest.writeString(this.orderSn);
        dest.writeString(this.payPlatform);
        // createTime is written last here, so the constructor must also read it last.
        dest.writeString(this.createTime);
    }

    protected CashRecordResponse(Parcel in) {
        // Reads mirror writeToParcel field by field after the parent's data; a string written as
        // null comes back null.
        super(in);
        this.cashType = in.readInt();
        this.cashTypeStr = in.readString();
        this.des = in.readString();
        this.money = in.readDouble();
        this.refundStatus = in.readInt();
        this.refundMoney = in.readDouble();
        this.refundTime = in.readString();
        this.orderSn = in.readString();
        this.payPlatform = in.readString();
        this.createTime = in.readString();
    }

    public static final Creator<CashRecordResponse> CREATOR = new Creator<CashRecordResponse>() {
        @Override
        public CashRecordResponse createFromParcel(Parcel source) {
            return new CashRecordResponse(source);
        }

        @Override
        public CashRecordResponse[] newArray(int size) {
            return new CashRecordResponse[size];
        }
    };
}
