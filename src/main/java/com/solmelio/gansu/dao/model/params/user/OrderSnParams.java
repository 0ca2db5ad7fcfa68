/*
 * Wraps a single order serial string as a request parameter and parcels it between Android
 * components; getMap adds it to the inherited map under "orderSn".
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class OrderSnParams extends BaseParam {
    private String orderSn;

    public OrderSnParams() {
    }


    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Put even when null, so the key is always present.
        map.put("orderSn", orderSn);
        return map;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class's data goes first and orderSn last, matching the read order in the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.orderSn);
    }

    protected OrderSnParams(Parcel in) {
        super(in);
        this.orderSn = in.readString();
    }

    /**
     * Android's required CREATOR hook for rebuilding an instance from a Parcel.
     */
    public static final Parcelable.Creator<OrderSnParams> CREATOR = new Parcelable.Creator<OrderSnParams>() {
        @Override
        public OrderSnParams createFromParcel(Parcel source) {
            return new OrderSnParams(source);
        }

        @Override
        public OrderSnParams[] newArray(int size) {
            return new OrderSnParams[size];
        }
    };
}
