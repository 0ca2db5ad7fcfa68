/*
 * Holds two groups of account-binding data, each made of two strings and an int status, plus an
 * int hasPwd. All seven fields are parcelled after the parent's data in declaration order, and the
 * Parcel constructor reads them back in that order.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class AccountSettingResponse extends BaseResponse {

    private String aliAccount;
    private String aliPayee;
    /**
     * The status values are plain ints with no constants defined here, and an unset status reads
     * as 0.
     */
    private int aliStatus;
    private String wechatName;
    private String wechatOpenId;
    private int wechatStatus;
    /**
     * hasPwd is an int rather than a boolean, so checks compare it with numbers; it defaults to 0
     * when unset.
     */
    private int hasPwd;

    public String getAliAccount() {
        return aliAccount;
    }

    public void setAliAccount(String aliAccount) {
        this.aliAccount = aliAccount;
    }

    public String getAliPayee() {
        return aliPayee;
    }

    public void setAliPayee(String aliPayee) {
        this.aliPayee = aliPayee;
    }

    public int getAliStatus() {
        return aliStatus;
    }

    public void setAliStatus(int aliStatus) {
        this.aliStatus = aliStatus;
    }

    public String getWechatName() {
        return wechatName;
    }

    public void setWechatName(String wechatName) {
        this.wechatName = wechatName;
    }

    public String getWechatOpenId() {
        return wechatOpenId;
    }

    public void setWechatOpenId(String wechatOpenId) {
        this.wechatOpenId = wechatOpenId;
    }

    public int getWechatStatus() {
        return wechatStatus;
    }

    public void setWechatStatus(int wechatStatus) {
        this.wechatStatus = wechatStatus;
    }

    public int getHasPwd() {
        return hasPwd;
    }

    public void setHasPwd(int hasPwd) {
        this.hasPwd = hasPwd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Layout after the parent's data: string, string, int, string, string, int, int. The Parcel
     * constructor must keep both the order and the read types in step with this.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.aliAccount);
        dest.writeString(this.aliPayee);
        dest.writeInt(this.aliStatus);
        dest.writeString(this.wechatName);
        dest.writeString(this.wechatOpenId);
        dest.writeInt(this.wechatStatus);
        dest.writeInt(this.hasPwd);
    }

    public AccountSettingResponse() {
    }

    /**
     * super(in) consumes the parent's data first; each read then matches the write at the same
     * position.
     */
    protected AccountSettingResponse(Parcel in) {
        super(in);
        this.aliAccount = in.readString();
        this.aliPayee = in.readString();
        this.aliStatus = in.readInt();
        this.wechatName = in.readString();
        this.wechatOpenId = in.readString();
        this.wechatStatus = in.readInt();
        this.hasPwd = in.readInt();
    }

    /**
     * Android finds this CREATOR by name when it unparcels the object.
     */
    public static final Parcelable.Creator<AccountSettingResponse> CREATOR = new Parcelable.Creator<AccountSettingResponse>() {
        @Override
        public AccountSettingResponse createFromParcel(Parcel source) {
            return new AccountSettingResponse(source);
        }

        @Override
        public AccountSettingResponse[] newArray(int size) {
            return new AccountSettingResponse[size];
        }
    };
}
