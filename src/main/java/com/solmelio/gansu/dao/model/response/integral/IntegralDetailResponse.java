/*
 * One points record, holding when it was created, the points value and the rule name, all as
 * strings. It extends BaseResponse, so each record in a parcel carries the superclass fields
 * before its own three strings.
 */
package com.solmelio.gansu.dao.model.response.integral;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class IntegralDetailResponse extends BaseResponse {
    private String createTime;
    /**
     * Held as a String, so any sign or number format is kept exactly as the server text gives it.
     */
    private String integral;
    private String ruleName;

    public String getCreateTime() {
        return createTime;
    }

    public String getIntegral() {
        return integral;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public IntegralDetailResponse() {
    }

    /**
     * Private, and used only by CREATOR, which createTypedArrayList calls once per element. It
     * reads createTime, integral, then ruleName, matching writeToParcel.
     */
    private IntegralDetailResponse(Parcel in) {
        super(in);
        this.createTime = in.readString();
        this.integral = in.readString();
        this.ruleName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.createTime);
        dest.writeString(this.integral);
        dest.writeString(this.ruleName);
    }

    public static final Parcelable.Creator<IntegralDetailResponse> CREATOR = new Parcelable.Creator<IntegralDetailResponse>() {
        @Override
        public IntegralDetailResponse createFromParcel(Parcel source) {
            return new IntegralDetailResponse(source);
        }

        @Override
        public IntegralDetailResponse[] newArray(int size) {
            return new IntegralDetailResponse[size];
        }
    };
}
