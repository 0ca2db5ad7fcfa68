/*
 * Holds an order number and a pay type for checking a payment result, offered as a request map and
 * as a Parcelable. getMap adds both after the base entries, and the parcel carries them after the
 * base fields in the order orderNo, payTypeEnum.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class CheckPayResultParams extends BaseParam {

    /**
     * Public field with no accessor; getMap sends it under the key orderSn, not orderNo.
     */
    public String orderNo;
    public String payTypeEnum;

    public CheckPayResultParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("orderSn", orderNo);
        map.put("payTypeEnum", payTypeEnum);
        return map;
    }

    public String getPayTypeEnum() {
        return payTypeEnum;
    }

    public void setPayTypeEnum(String payTypeEnum) {
        this.payTypeEnum = payTypeEnum;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.orderNo);
        dest.writeString(this.payTypeEnum);
    }

    /**
     * Each read must follow the order in writeToParcel; a swap would put the pay type into
     * orderNo.
     */
    protected CheckPayResultParams(Parcel in) {
        super(in);
        this.orderNo = in.readString();
        this.payTypeEnum = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CheckPayResultParams> CREATOR = new Parcelable.Creator<CheckPayResultParams>() {
        @Override
        public CheckPayResultParams createFromParcel(Parcel source) {
            return new CheckPayResultParams(source);
        }

        @Override
        public CheckPayResultParams[] newArray(int size) {
            return new CheckPayResultParams[size];
        }
    };
}
