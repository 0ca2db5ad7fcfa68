/*
 * Collects the values for a reward payment: cash type, target object id, pay type, price and user
 * id. The setters fill them, and getMap copies all five into the inherited request map under their
 * field names. The parcel methods carry the same five strings in one fixed order after the base
 * state.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of rewardPay (contentapi/api/content/payment/rewardPay), mediaRewardPay
 * (mpapi/api/mp/reward/rewardPay).
 */
public class RewardPayParams extends BaseParam {

    private String cashType;
    private String objectId;
    /**
     * Held as a plain string, so whatever text the caller sets is sent unchanged under
     * payTypeEnum.
     */
    private String payTypeEnum;
    /**
     * A string rather than a number, so its formatting is decided entirely by the caller.
     */
    private String price;
    private String userId;

    public RewardPayParams() {
    }

    public void setCashType(String cashType) {
        this.cashType = cashType;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setPayTypeEnum(String payTypeEnum) {
        this.payTypeEnum = payTypeEnum;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // All five keys are always present after this call, with null for unset fields. The base
        // call runs after them, so any base entry with one of these names replaces the value put
        // here.
        map.put("cashType", cashType);
        map.put("objectId", objectId);
        map.put("payTypeEnum", payTypeEnum);
        map.put("price", price);
        map.put("userId", userId);
        super.getMap();
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Order is cashType, objectId, payTypeEnum, price, userId after the base state; the Parcel
        // constructor must keep the same order.
        dest.writeString(this.cashType);
        dest.writeString(this.objectId);
        dest.writeString(this.payTypeEnum);
        dest.writeString(this.price);
        dest.writeString(this.userId);
    }

    protected RewardPayParams(Parcel in) {
        super(in);
        // Reads mirror writeToParcel field by field; swapping two lines would exchange values
        // silently, because all five are strings.
        this.cashType = in.readString();
        this.objectId = in.readString();
        this.payTypeEnum = in.readString();
        this.price = in.readString();
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<RewardPayParams> CREATOR = new Parcelable.Creator<RewardPayParams>() {
        @Override
        public RewardPayParams createFromParcel(Parcel source) {
            return new RewardPayParams(source);
        }

        @Override
        public RewardPayParams[] newArray(int size) {
            return new RewardPayParams[size];
        }
    };
}
