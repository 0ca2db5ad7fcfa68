/*
 * Holds only the base request parameters used for the account and recharge-preset queries, made
 * Parcelable without any added state.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of queryMyAccount, getRechargePresets
 * (memberapi/api/recharge/getRechargePreset).
 */
public class RechargePresetParams extends BaseParam {

    public RechargePresetParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields are the whole payload.
        super.writeToParcel(dest, flags);
    }

    protected RechargePresetParams(Parcel in) {
        // Consumes exactly that payload.
        super(in);
    }

    /**
     * Android looks up this field by name to recreate instances of this exact type.
     */
    public static final Parcelable.Creator<RechargePresetParams> CREATOR = new Parcelable.Creator<RechargePresetParams>() {
        @Override
        public RechargePresetParams createFromParcel(Parcel source) {
            return new RechargePresetParams(source);
        }

        @Override
        public RechargePresetParams[] newArray(int size) {
            return new RechargePresetParams[size];
        }
    };
}
