/*
 * Parcelable holder for the two values kept from a payment result: the result text and the result
 * status. It can be built from the raw result map, filled through setters, or rebuilt from a
 * Parcel.
 */
package com.solmelio.gansu.dao.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

public class AliPayResultBean implements Parcelable {
    private String result;
    private String resultStatus;

    public AliPayResultBean() {
    }

    /** From the map that Alipay's PayTask.payV2 answers (keys resultStatus, result, memo). */
    public AliPayResultBean(Map<String, String> raw) {
        // A null map leaves both fields null instead of throwing. A map lacking a key also yields
        // null for that field. Only result and resultStatus are kept; memo and any other keys are
        // dropped.
        if (raw != null) {
            this.result = raw.get("result");
            this.resultStatus = raw.get("resultStatus");
        }
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // result then resultStatus; the Parcel constructor reads them back in the same order.
        dest.writeString(this.result);
        dest.writeString(this.resultStatus);
    }

    protected AliPayResultBean(Parcel in) {
        this.result = in.readString();
        this.resultStatus = in.readString();
    }

    public static final Creator<AliPayResultBean> CREATOR = new Creator<AliPayResultBean>() {
        @Override
        public AliPayResultBean createFromParcel(Parcel source) {
            return new AliPayResultBean(source);
        }

        @Override
        public AliPayResultBean[] newArray(int size) {
            return new AliPayResultBean[size];
        }
    };
}
