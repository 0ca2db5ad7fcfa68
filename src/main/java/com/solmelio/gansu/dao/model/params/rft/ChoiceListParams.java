/*
 * Adds an int type to the paging request built by BaseListParam. The type is sent as text in the
 * request map and as a raw int in the parcel. Parcel writing and reading both handle the base data
 * first and the type last.
 */
package com.solmelio.gansu.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Request parameters of getCategoryChoiceProgramList
 * (rftapi/api/rft/getCategoryChoiceProgramList), getChoiceProgramList
 * (rftapi/api/rft/getChoiceProgramList), getUncategoryChoiceProgramList
 * (rftapi/api/rft/getUncategoryChoiceProgramList).
 */
public class ChoiceListParams extends BaseListParam {

    /**
     * Stays 0 when setType is never called, and the map then sends "0".
     */
    private int type;

    public ChoiceListParams() {
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The type goes in before super.getMap(), so a base entry under "type" would replace it.
        // For example, String.valueOf(2) yields "2".
        map.put("type", String.valueOf(type));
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
        dest.writeInt(this.type);
    }

    protected ChoiceListParams(Parcel in) {
        super(in);
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<ChoiceListParams> CREATOR = new Parcelable.Creator<ChoiceListParams>() {
        @Override
        public ChoiceListParams createFromParcel(Parcel source) {
            return new ChoiceListParams(source);
        }

        @Override
        public ChoiceListParams[] newArray(int size) {
            return new ChoiceListParams[size];
        }
    };
}
