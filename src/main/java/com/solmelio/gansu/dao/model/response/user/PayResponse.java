/*
 * Carries order and payment parameters on top of BaseResponse: an order number, body, app and
 * merchant ids, a prepay id, a nonce, a timestamp and a signature. All eight are parcelled as
 * strings after the base fields. Nothing here builds or checks these values; they are stored and
 * passed on as given.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class PayResponse extends BaseResponse {
    private String orderSn;
    private String body;
    private String appId;
    private String merchantId;
    private String prepayId;
    private String nonceStr;
    /**
     * timeStamp is a String, not a number, so its text passes through unchanged with no parsing or
     * range check.
     */
    private String timeStamp;
    private String paySign;

    public PayResponse() {
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getPaySign() {
        return paySign;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first to match super(in) in the constructor, and the eight strings follow
        // in this exact order. Because every field is a string, swapping two here without swapping
        // the reads would not fail; the values would just land in the wrong fields, for example
        // nonceStr in prepayId.
        super.writeToParcel(dest, flags);
        dest.writeString(this.orderSn);
        dest.writeString(this.body);
        dest.writeString(this.appId);
        dest.writeString(this.merchantId);
        dest.writeString(this.prepayId);
        dest.writeString(this.nonceStr);
        dest.writeString(this.timeStamp);
        dest.writeString(this.paySign);
    }

    /**
     * Reads back in the write order; any string written as null comes back as null.
     */
    protected PayResponse(Parcel in) {
        super(in);
        this.orderSn = in.readString();
        this.body = in.readString();
        this.appId = in.readString();
        this.merchantId = in.readString();
        this.prepayId = in.readString();
        this.nonceStr = in.readString();
        this.timeStamp = in.readString();
        this.paySign = in.readString();
    }

    /**
     * CREATOR rebuilds a PayResponse from the parcel by calling the protected constructor.
     */
    public static final Creator<PayResponse> CREATOR = new Creator<PayResponse>() {
        @Override
        public PayResponse createFromParcel(Parcel source) {
            return new PayResponse(source);
        }

        @Override
        public PayResponse[] newArray(int size) {
            return new PayResponse[size];
        }
    };
}
