/*
 * A coin transaction entry on CreateTimeBean with an int objValue, a coin count, a money amount, a
 * description, an order number, a pay platform and a payTypeEnum held as a plain string.
 * Parcelling writes the parent's part first, then these seven fields in declaration order. The
 * protected constructor reads them back in the same order, and CREATOR wraps it.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class CoinRecordBean extends CreateTimeBean {
    private int objValue;
    private int coinNumber;
    private double money;
    private String des;
    private String orderSn;
    private String payPlatform;
    /**
     * Kept as a String, so any text is accepted on set and on unparcel without enum checks.
     */
    private String payTypeEnum;

    public CoinRecordBean() {
    }

    public int getObjValue() {
        return objValue;
    }

    public void setObjValue(int objValue) {
        this.objValue = objValue;
    }

    public int getCoinNumber() {
        return coinNumber;
    }

    public void setCoinNumber(int coinNumber) {
        this.coinNumber = coinNumber;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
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

    public String getPayTypeEnum() {
        return payTypeEnum;
    }

    public void setPayTypeEnum(String payTypeEnum) {
        this.payTypeEnum = payTypeEnum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first so that super(in) in the constructor consumes exactly them.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.objValue);
        dest.writeInt(this.coinNumber);
        dest.writeDouble(this.money);
        dest.writeString(this.des);
        dest.writeString(this.orderSn);
        dest.writeString(this.payPlatform);
        // Order is objValue, coinNumber, money, des, orderSn, payPlatform, payTypeEnum; keep the
        // constructor in step.
        dest.writeString(this.payTypeEnum);
    }

    protected CoinRecordBean(Parcel in) {
        super(in);
        // objValue and coinNumber are both ints read back to back, so swapping them would not fail
        // but would only exchange the values.
        this.objValue = in.readInt();
        this.coinNumber = in.readInt();
        this.money = in.readDouble();
        this.des = in.readString();
        this.orderSn = in.readString();
        this.payPlatform = in.readString();
        this.payTypeEnum = in.readString();
    }

    public static final Creator<CoinRecordBean> CREATOR = new Creator<CoinRecordBean>() {
        @Override
        public CoinRecordBean createFromParcel(Parcel source) {
            return new CoinRecordBean(source);
        }

        @Override
        public CoinRecordBean[] newArray(int size) {
            return new CoinRecordBean[size];
        }
    };
}
