/*
 * Holds two ints, power and integral, and a time string over the inherited response fields. It
 * copies them into and out of a Parcel after the parent's data.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class AddIntegralResponse extends BaseResponse {
    private int power;
    private String time;
    private int integral;

    public AddIntegralResponse() {
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written as int, string, int after the parent, and the protected constructor reads the
        // same pattern. Since power and integral share a type, swapping them on one side only
        // would go unnoticed.
        dest.writeInt(this.power);
        dest.writeString(this.time);
        dest.writeInt(this.integral);
    }

    protected AddIntegralResponse(Parcel in) {
        super(in);
        this.power = in.readInt();
        this.time = in.readString();
        this.integral = in.readInt();
    }

    /**
     * CREATOR lets the framework rebuild a response from a Parcel.
     */
    public static final Creator<AddIntegralResponse> CREATOR = new Creator<AddIntegralResponse>() {
        @Override
        public AddIntegralResponse createFromParcel(Parcel source) {
            return new AddIntegralResponse(source);
        }

        @Override
        public AddIntegralResponse[] newArray(int size) {
            return new AddIntegralResponse[size];
        }
    };
}
