/*
 * Holds an account's figures as four doubles and five ints, filled from a response or rebuilt from
 * a Parcel. Nothing is derived here: each getter returns exactly what was set or read. The parcel
 * carries the parent's data first, then the nine fields in declaration order.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class AccountDetailResponse extends BaseResponse {

    /**
     * The double fields carry binary floating-point rounding; for example, 0.1 + 0.2 evaluates to
     * 0.30000000000000004, so sums of these values may need rounding before display.
     */
    private double balance;
    private int balanceCoin;
    private int ratio;
    private int coin;
    private double money;
    private double coinToCashOut;
    private double cashOut;
    private int moneyRatio;
    private int coinOut;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getBalanceCoin() {
        return balanceCoin;
    }

    public void setBalanceCoin(int balanceCoin) {
        this.balanceCoin = balanceCoin;
    }

    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getCoinToCashOut() {
        return coinToCashOut;
    }

    public void setCoinToCashOut(double coinToCashOut) {
        this.coinToCashOut = coinToCashOut;
    }

    public double getCashOut() {
        return cashOut;
    }

    public void setCashOut(double cashOut) {
        this.cashOut = cashOut;
    }

    public int getMoneyRatio() {
        return moneyRatio;
    }

    public void setMoneyRatio(int moneyRatio) {
        this.moneyRatio = moneyRatio;
    }

    public int getCoinOut() {
        return coinOut;
    }

    public void setCoinOut(int coinOut) {
        this.coinOut = coinOut;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * In the parcel a double takes 8 bytes and an int takes 4, so the reader must call readDouble
     * and readInt at exactly the same steps. Reading balance with readInt would shift every field
     * after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.balance);
        dest.writeInt(this.balanceCoin);
        dest.writeInt(this.ratio);
        dest.writeInt(this.coin);
        dest.writeDouble(this.money);
        dest.writeDouble(this.coinToCashOut);
        dest.writeDouble(this.cashOut);
        dest.writeInt(this.moneyRatio);
        dest.writeInt(this.coinOut);
    }

    public AccountDetailResponse() {
    }

    /**
     * super(in) must run first so the parent's data is used up before balance is read; the rest
     * mirrors writeToParcel's order and types.
     */
    protected AccountDetailResponse(Parcel in) {
        super(in);
        this.balance = in.readDouble();
        this.balanceCoin = in.readInt();
        this.ratio = in.readInt();
        this.coin = in.readInt();
        this.money = in.readDouble();
        this.coinToCashOut = in.readDouble();
        this.cashOut = in.readDouble();
        this.moneyRatio = in.readInt();
        this.coinOut = in.readInt();
    }

    /**
     * Android finds this public static CREATOR by name when it unparcels the object; newArray
     * returns an array of nulls.
     */
    public static final Parcelable.Creator<AccountDetailResponse> CREATOR = new Parcelable.Creator<AccountDetailResponse>() {
        @Override
        public AccountDetailResponse createFromParcel(Parcel source) {
            return new AccountDetailResponse(source);
        }

        @Override
        public AccountDetailResponse[] newArray(int size) {
            return new AccountDetailResponse[size];
        }
    };
}
