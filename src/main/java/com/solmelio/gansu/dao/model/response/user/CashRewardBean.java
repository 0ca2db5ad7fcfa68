/*
 * A reward cash entry on CreateTimeBean: user name, type label, amount, pay platform, order number
 * and description. The parent writes its part of the parcel first, then the six fields follow in
 * declaration order, and the protected constructor reads them back the same way for CREATOR.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class CashRewardBean extends CreateTimeBean {
    private String userName;
    private String cashTypeStr;
    /**
     * A double, so values such as 0.1 are stored with binary rounding.
     */
    private double money;
    private String payPlatform;
    private String orderSn;
    private String des;

    public CashRewardBean() {
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCashTypeStr() {
        return cashTypeStr;
    }

    public void setCashTypeStr(String cashTypeStr) {
        this.cashTypeStr = cashTypeStr;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getPayPlatform() {
        return payPlatform;
    }

    public void setPayPlatform(String payPlatform) {
        this.payPlatform = payPlatform;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first so that super(in) in the constructor consumes exactly them.
        super.writeToParcel(dest, flags);
        dest.writeString(this.userName);
        dest.writeString(this.cashTypeStr);
        dest.writeDouble(this.money);
        dest.writeString(this.payPlatform);
        dest.writeString(this.orderSn);
        // Order is userName, cashTypeStr, money, payPlatform, orderSn, des, and the constructor
        // must read in this order.
        dest.writeString(this.des);
    }

    protected CashRewardBean(Parcel in) {
        super(in);
        // Strings written as null come back as null.
        this.userName = in.readString();
        this.cashTypeStr = in.readString();
        this.money = in.readDouble();
        this.payPlatform = in.readString();
        this.orderSn = in.readString();
        this.des = in.readString();
    }

    public static final Creator<CashRewardBean> CREATOR = new Creator<CashRewardBean>() {
        @Override
        public CashRewardBean createFromParcel(Parcel source) {
            return new CashRewardBean(source);
        }

        @Override
        public CashRewardBean[] newArray(int size) {
            return new CashRewardBean[size];
        }
    };
}
