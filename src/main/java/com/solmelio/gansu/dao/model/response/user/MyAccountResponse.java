/*
 * Carries a single int balance on top of the BaseResponse fields, and parcels it after the base
 * part.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * 个人账户信息返回
 */
public class MyAccountResponse extends BaseResponse {

    private int balance;//余额

    public MyAccountResponse() {

    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super runs first so the base fields come before balance, matching super(in) in the
        // Parcel constructor. Reversing the order would read base data as the balance.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.balance);
    }

    protected MyAccountResponse(Parcel in) {
        super(in);
        this.balance = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<MyAccountResponse> CREATOR = new Parcelable.Creator<MyAccountResponse>() {
        @Override
        public MyAccountResponse createFromParcel(Parcel source) {
            return new MyAccountResponse(source);
        }

        @Override
        public MyAccountResponse[] newArray(int size) {
            return new MyAccountResponse[size];
        }
    };
}
