/*
 * Builds the request for a live top-up: user name, phone, recharge set id, pay type and a fixed
 * client type, plus a signature. getMap copies the base map into a local HashMap, adds the
 * entries, then signs a copy with ParamSigner and stores the result under un. The parcel carries
 * all six string fields, channel and clientType included, after the base fields.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;
import com.solmelio.gansu.dao.utils.ParamSigner;

import java.util.HashMap;

public class LiveTopUpParams extends BaseParam {

    /**
     * All six are strings; getMap reads only four of them: userName, rechargeSetId, payType and
     * phone.
     */
    private String channel, userName, phone, rechargeSetId, payType, clientType;

    public LiveTopUpParams() {
    }

    public String getChannel() {
        return channel;
    }

    public String getClientType() {
        return clientType;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The local map shadows the inherited field, so the entries below go into a fresh copy and
        // the inherited map keeps only what the base getMap put there.
        HashMap<String, String> map = new HashMap<>(super.getMap());
        map.put("userName", userName);
        map.put("rechargeSetId", rechargeSetId);
        map.put("payType", payType);
        // A literal, not the clientType field, so setClientType has no effect on this entry.
        map.put("clientType", "2");
        map.put("phone", phone);
        // Signed last, over every entry put above; the un entry itself is added afterwards, so it
        // is not part of its own input.
        map.put("un", ParamSigner.sign(new HashMap<>(map)));
        return map;
    }

    public String getPayType() {
        return payType;
    }

    public String getPhone() {
        return phone;
    }

    public String getRechargeSetId() {
        return rechargeSetId;
    }

    public String getUserName() {
        return userName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRechargeSetId(String rechargeSetId) {
        this.rechargeSetId = rechargeSetId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channel);
        dest.writeString(this.userName);
        dest.writeString(this.phone);
        dest.writeString(this.rechargeSetId);
        dest.writeString(this.payType);
        dest.writeString(this.clientType);
    }

    protected LiveTopUpParams(Parcel in) {
        super(in);
        this.channel = in.readString();
        this.userName = in.readString();
        this.phone = in.readString();
        this.rechargeSetId = in.readString();
        this.payType = in.readString();
        this.clientType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LiveTopUpParams> CREATOR = new Parcelable.Creator<LiveTopUpParams>() {
        @Override
        public LiveTopUpParams createFromParcel(Parcel source) {
            return new LiveTopUpParams(source);
        }

        @Override
        public LiveTopUpParams[] newArray(int size) {
            return new LiveTopUpParams[size];
        }
    };
}
