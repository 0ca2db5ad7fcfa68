/*
 * Response that carries one text field, ruleDescribe, written to the parcel after the BaseResponse
 * fields.
 */
package com.solmelio.gansu.dao.model.response.integral;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class IntegralRuleResponse extends BaseResponse {


    private String ruleDescribe;

    public IntegralRuleResponse() {
    }

    public String getRuleDescribe() {
        return ruleDescribe;
    }

    public void setRuleDescribe(String ruleDescribe) {
        this.ruleDescribe = ruleDescribe;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.ruleDescribe);
    }

    /**
     * Public, unlike most Parcel constructors in these models, so callers can also build an
     * instance from a Parcel directly. It must read after super(in) to match writeToParcel.
     */
    public IntegralRuleResponse(Parcel in) {
        super(in);
        this.ruleDescribe = in.readString();
    }

    public static final Parcelable.Creator<IntegralRuleResponse> CREATOR = new Parcelable.Creator<IntegralRuleResponse>() {
        @Override
        public IntegralRuleResponse createFromParcel(Parcel source) {
            return new IntegralRuleResponse(source);
        }

        @Override
        public IntegralRuleResponse[] newArray(int size) {
            return new IntegralRuleResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
