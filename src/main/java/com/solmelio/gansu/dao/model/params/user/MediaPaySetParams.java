/*
 * Collects payout account settings for a media id into request parameters and parcels them between
 * Android components. getMap always sends mediaId and adds each other field only when it holds
 * text, so a request can carry some fields and leave the rest out. The Parcel constructor reads
 * the six strings in the same order that writeToParcel writes them, after the base class's data.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class MediaPaySetParams extends BaseParam {
    private String mediaId;
    //支付宝帐号
    private String aliAccount;
    //支付宝收款名称
    private String aliPayee;
    //微信昵称
    private String wechatName;
    //微信openId
    private String wechatOpenId;
    private String inputCode;

    public MediaPaySetParams() {
    }


    public String getAliAccount() {
        return aliAccount;
    }

    public String getAliPayee() {
        return aliPayee;
    }

    public String getInputCode() {
        return inputCode;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // mediaId is put unconditionally, so a null mediaId still appears as a key with a null
        // value.
        map.put("mediaId", mediaId);
        // Each optional field is skipped when it is null or "". For example, with only wechatName
        // set, the map gets mediaId and wechatName and no other keys from this class.
        if (!TextUtils.isEmpty(aliAccount)) {
            map.put("aliAccount",aliAccount);
        }
        if (!TextUtils.isEmpty(aliPayee)) {
            map.put("aliPayee",aliPayee);
        }
        if (!TextUtils.isEmpty(wechatName)) {
            map.put("wechatName",wechatName);
        }
        if (!TextUtils.isEmpty(wechatOpenId)) {
            map.put("wechatOpenId",wechatOpenId);
        }
        if (!TextUtils.isEmpty(inputCode)) {
            map.put("inputCode",inputCode);
        }
        return map;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getWechatName() {
        return wechatName;
    }

    public String getWechatOpenId() {
        return wechatOpenId;
    }

    public void setAliAccount(String aliAccount) {
        this.aliAccount = aliAccount;
    }

    public void setAliPayee(String aliPayee) {
        this.aliPayee = aliPayee;
    }

    public void setInputCode(String inputCode) {
        this.inputCode = inputCode;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setWechatName(String wechatName) {
        this.wechatName = wechatName;
    }

    public void setWechatOpenId(String wechatOpenId) {
        this.wechatOpenId = wechatOpenId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format for the Parcel constructor: mediaId, aliAccount, aliPayee,
        // wechatName, wechatOpenId, inputCode. Changing one side alone shifts every later value.
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
        dest.writeString(this.aliAccount);
        dest.writeString(this.aliPayee);
        dest.writeString(this.wechatName);
        dest.writeString(this.wechatOpenId);
        dest.writeString(this.inputCode);
    }

    protected MediaPaySetParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.aliAccount = in.readString();
        this.aliPayee = in.readString();
        this.wechatName = in.readString();
        this.wechatOpenId = in.readString();
        this.inputCode = in.readString();
    }

    /**
     * Required by Android's Parcelable contract; createFromParcel delegates to the protected
     * constructor.
     */
    public static final Parcelable.Creator<MediaPaySetParams> CREATOR = new Parcelable.Creator<MediaPaySetParams>() {
        @Override
        public MediaPaySetParams createFromParcel(Parcel source) {
            return new MediaPaySetParams(source);
        }

        @Override
        public MediaPaySetParams[] newArray(int size) {
            return new MediaPaySetParams[size];
        }
    };
}
