/*
 * Collects the values for a withdrawal: media id, type, client type, amount, pay platform and
 * virtual coin count. getMap turns the numeric fields into strings with String.valueOf and adds
 * all six after the base entries. writeToParcel and the Parcel constructor pass the fields as
 * typed values in one fixed order: type, mediaId, clientType, money, payPlatform, virtualCoin.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 提现
 */
public class DrawOutParams extends BaseParam {

    private int type;
    private String mediaId;
    private int clientType;
    /**
     * Stored as a double, so String.valueOf(10.0) sends "10.0" and String.valueOf(12.5) sends
     * "12.5".
     */
    private double money;
    private String payPlatform;
    private int virtualCoin;

    public DrawOutParams() {
    }

    public int getClientType() {
        return clientType;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("mediaId", mediaId);
        // Unset int fields default to 0, so clientType, type and virtualCoin are always sent, as
        // "0" when never set.
        map.put("clientType", String.valueOf(clientType));
        map.put("type", String.valueOf(type));
        map.put("money", String.valueOf(money));
        map.put("payPlatform", payPlatform);
        map.put("virtualCoin", String.valueOf(virtualCoin));
        return map;
    }

    public String getMediaId() {
        return mediaId;
    }

    public double getMoney() {
        return money;
    }

    public String getPayPlatform() {
        return payPlatform;
    }

    public int getType() {
        return type;
    }

    public int getVirtualCoin() {
        return virtualCoin;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setPayPlatform(String payPlatform) {
        this.payPlatform = payPlatform;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVirtualCoin(int virtualCoin) {
        this.virtualCoin = virtualCoin;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields are written first; the constructor consumes them with super(in) before
        // reading type.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
        dest.writeString(this.mediaId);
        dest.writeInt(this.clientType);
        dest.writeDouble(this.money);
        dest.writeString(this.payPlatform);
        dest.writeInt(this.virtualCoin);
    }

    /**
     * Reads must match the write types as well as the order: reading money with readInt instead of
     * readDouble would shift every later field.
     */
    protected DrawOutParams(Parcel in) {
        super(in);
        this.type = in.readInt();
        this.mediaId = in.readString();
        this.clientType = in.readInt();
        this.money = in.readDouble();
        this.payPlatform = in.readString();
        this.virtualCoin = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DrawOutParams> CREATOR = new Parcelable.Creator<DrawOutParams>() {
        @Override
        public DrawOutParams createFromParcel(Parcel source) {
            return new DrawOutParams(source);
        }

        @Override
        public DrawOutParams[] newArray(int size) {
            return new DrawOutParams[size];
        }
    };
}
