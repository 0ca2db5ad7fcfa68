/*
 * Supplies the request parameters for a reward payment by adding a fixed client type to the base
 * map, and parcels its one field between Android components.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class PayRewardParams extends BaseParam {
    private String clientType;

    public PayRewardParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Always sends "2". getMap does not read the clientType field, and the field has no
        // setter, so its only assignment is in the Parcel constructor.
        map.put("clientType","2");
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.clientType);
    }

    protected PayRewardParams(Parcel in) {
        super(in);
        this.clientType = in.readString();
    }

    public static final Creator<PayRewardParams> CREATOR = new Creator<PayRewardParams>() {
        @Override
        public PayRewardParams createFromParcel(Parcel source) {
            return new PayRewardParams(source);
        }

        @Override
        public PayRewardParams[] newArray(int size) {
            return new PayRewardParams[size];
        }
    };
}
