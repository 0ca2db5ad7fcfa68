/*
 * Describes a user's payment setup on top of BaseResponse: WeChat status, openId and nickname,
 * Alipay account, status and payee name, and a pay-password flag. writeToParcel appends the seven
 * fields after the base part, and the Parcel constructor reads them back in the same order. getMsg
 * and setMsg act on the msg field inherited from BaseResponse.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class PaySetResponse extends BaseResponse {

    private int wechatStatus;//微信状态
    private String wechatOpenId;//微信openId
    private String aliAccount;//支付宝账号
    /**
     * Kept as an int rather than a boolean and parcelled with writeInt, so any value survives a
     * round trip unchanged.
     */
    private int hasPwd; //是否设置支付密码
    private String wechatName; //微信昵称
    private int aliStatus;//支付宝状态
    private String aliPayee;//支付宝开户名称

    public String getAliAccount() {
        return aliAccount;
    }

    public String getAliPayee() {
        return aliPayee;
    }

    public int getAliStatus() {
        return aliStatus;
    }

    public int getHasPwd() {
        return hasPwd;
    }

    /**
     * Returns the msg field declared in BaseResponse; this class's own writeToParcel lines do not
     * write it.
     */
    public String getMsg() {
        return msg;
    }

    public String getWechatName() {
        return wechatName;
    }

    public String getWechatOpenId() {
        return wechatOpenId;
    }

    public int getWechatStatus() {
        return wechatStatus;
    }

    public void setAliAccount(String aliAccount) {
        this.aliAccount = aliAccount;
    }

    public void setAliPayee(String aliPayee) {
        this.aliPayee = aliPayee;
    }

    public void setAliStatus(int aliStatus) {
        this.aliStatus = aliStatus;
    }

    public void setHasPwd(int hasPwd) {
        this.hasPwd = hasPwd;
    }

    /**
     * Writes the inherited msg field directly.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setWechatName(String wechatName) {
        this.wechatName = wechatName;
    }

    public void setWechatOpenId(String wechatOpenId) {
        this.wechatOpenId = wechatOpenId;
    }

    public void setWechatStatus(int wechatStatus) {
        this.wechatStatus = wechatStatus;
    }

    /**
     * After super, the order is int, string, string, int, string, int, string, and the constructor
     * reads the same sequence. For example, hasPwd is the fourth value after the base part.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.wechatStatus);
        dest.writeString(this.wechatOpenId);
        dest.writeString(this.aliAccount);
        dest.writeInt(this.hasPwd);
        dest.writeString(this.wechatName);
        dest.writeInt(this.aliStatus);
        dest.writeString(this.aliPayee);
    }

    /**
     * Leaves the ints at 0 and the strings null until the setters run.
     */
    public PaySetResponse() {
    }

    protected PaySetResponse(Parcel in) {
        super(in);
        this.wechatStatus = in.readInt();
        this.wechatOpenId = in.readString();
        this.aliAccount = in.readString();
        this.hasPwd = in.readInt();
        this.wechatName = in.readString();
        this.aliStatus = in.readInt();
        this.aliPayee = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds instances through this field by way of the protected constructor.
     */
    public static final Parcelable.Creator<PaySetResponse> CREATOR = new Parcelable.Creator<PaySetResponse>() {
        @Override
        public PaySetResponse createFromParcel(Parcel source) {
            return new PaySetResponse(source);
        }

        @Override
        public PaySetResponse[] newArray(int size) {
            return new PaySetResponse[size];
        }
    };
}
