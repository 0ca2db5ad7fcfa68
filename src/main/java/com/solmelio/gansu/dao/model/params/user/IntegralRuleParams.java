/*
 * Request parameter object with no fields of its own. Everything it sends or parcels comes from
 * the base class, and this class only adds the Parcelable plumbing that lets it pass between
 * Android components.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of getIntegralRule (integralapi/api/integral/rule/display).
 */
public class IntegralRuleParams extends BaseParam {

    public IntegralRuleParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only base fields are written, so the Parcel constructor below must read only base
        // fields, in the base class's own order.
        super.writeToParcel(dest, flags);
    }

    protected IntegralRuleParams(Parcel in) {
        super(in);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<IntegralRuleParams> CREATOR = new Parcelable.Creator<IntegralRuleParams>() {
        @Override
        public IntegralRuleParams createFromParcel(Parcel source) {
            return new IntegralRuleParams(source);
        }

        @Override
        public IntegralRuleParams[] newArray(int size) {
            return new IntegralRuleParams[size];
        }
    };
}
