/*
 * Holds a code, a price kept as text and an integer value, and can be written to and read back
 * from a Parcel field by field.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class RuleBean implements Parcelable {
    private String code;
    private String price;
    /**
     * Defaults to 0 when never set, and 0 is then what a parcel copy carries.
     */
    private int value;

    public RuleBean() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes code, price and value in that order; the Parcel constructor reads them in the
        // same order, and a null code or price comes back as null.
        dest.writeString(this.code);
        dest.writeString(this.price);
        dest.writeInt(this.value);
    }

    protected RuleBean(Parcel in) {
        this.code = in.readString();
        this.price = in.readString();
        this.value = in.readInt();
    }

    public static final Creator<RuleBean> CREATOR = new Creator<RuleBean>() {
        @Override
        public RuleBean createFromParcel(Parcel source) {
            return new RuleBean(source);
        }

        @Override
        public RuleBean[] newArray(int size) {
            return new RuleBean[size];
        }
    };
}
