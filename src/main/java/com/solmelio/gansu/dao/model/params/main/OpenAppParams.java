/*
 * Reports brand, version and market strings. Each setter stores one value, and getMap puts all
 * three into the inherited map before calling the base getMap. The parcel methods write and read
 * them after the base data in the order brand, version, market.
 */
package com.solmelio.gansu.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of reportAppOpen (operationapi/api/operation/statistics/openApp).
 */
public class OpenAppParams extends BaseParam {

    private String brand;
    private String version;
    private String market;

    public OpenAppParams() {
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    @Override
    public HashMap<String, String> getMap() {
        // All three keys are added whether or not their setters ran; an unset one carries a null
        // value.
        map.put("brand", brand);
        map.put("version", version);
        map.put("market", market);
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
        // The three strings share a type, so a mismatch between this order and the constructor's
        // would not fail. It would instead swap values on read.
        dest.writeString(this.brand);
        dest.writeString(this.version);
        dest.writeString(this.market);
    }

    protected OpenAppParams(Parcel in) {
        super(in);
        this.brand = in.readString();
        this.version = in.readString();
        this.market = in.readString();
    }

    public static final Parcelable.Creator<OpenAppParams> CREATOR = new Parcelable.Creator<OpenAppParams>() {
        @Override
        public OpenAppParams createFromParcel(Parcel source) {
            return new OpenAppParams(source);
        }

        @Override
        public OpenAppParams[] newArray(int size) {
            return new OpenAppParams[size];
        }
    };
}
