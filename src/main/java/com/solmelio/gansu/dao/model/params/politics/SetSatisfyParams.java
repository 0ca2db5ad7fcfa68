/*
 * Holds an id and an integer satisfy value. getMap adds both to the inherited map, the number as
 * decimal text, before the base getMap runs. The Parcel pair stores id then satisfy after the base
 * state and reads them back in the same order.
 */
package com.solmelio.gansu.dao.model.params.politics;

import java.util.HashMap;
import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of setSatisfy (politicapi/api/politic/setSatisfy).
 */
public class SetSatisfyParams extends BaseParam {

    private String id;
    private int satisfy;

    public SetSatisfyParams() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSatisfy() {
        return satisfy;
    }

    public void setSatisfy(int satisfy) {
        this.satisfy = satisfy;
    }

    @Override
    public HashMap<String, String> getMap() {
        map.put("id", id);
        // A satisfy value of 5 is sent as "5". If it is left unset it goes out as "0", so a zero
        // here looks the same as a value that was never set.
        map.put("satisfy", String.valueOf(satisfy));
        super.getMap();
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeInt(this.satisfy);
    }

    protected SetSatisfyParams(Parcel in) {
        super(in);
        // id must be read before satisfy to match writeToParcel.
        this.id = in.readString();
        this.satisfy = in.readInt();
    }

    public static final Parcelable.Creator<SetSatisfyParams> CREATOR = new Parcelable.Creator<SetSatisfyParams>() {
        @Override
        public SetSatisfyParams createFromParcel(Parcel source) {
            return new SetSatisfyParams(source);
        }

        @Override
        public SetSatisfyParams[] newArray(int size) {
            return new SetSatisfyParams[size];
        }
    };
}
