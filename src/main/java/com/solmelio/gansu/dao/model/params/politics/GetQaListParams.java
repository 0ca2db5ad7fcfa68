/*
 * Extends the list-request base with one integer politicType filter. getMap puts it into the
 * inherited map before the base contributes its keys, and the Parcel pair stores the value after
 * the base state.
 */
package com.solmelio.gansu.dao.model.params.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Request parameters of getQaList (politicapi/api/politic/getQaList), getUnitList
 * (politicapi/api/politic/getUnitList), setSatisfy (politicapi/api/politic/setSatisfy).
 */
public class GetQaListParams extends BaseListParam {

    private int politicType;

    public GetQaListParams() {
    }

    public void setPoliticType(int politicType) {
        this.politicType = politicType;
    }

    @Override
    public HashMap<String, String> getMap() {
        // A politicType of 1 becomes "1". If the setter was never called, the int default sends
        // "0".
        map.put("politicType", String.valueOf(politicType));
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
        dest.writeInt(this.politicType);
    }

    protected GetQaListParams(Parcel in) {
        super(in);
        // Read after super(in) to match the write order in writeToParcel.
        this.politicType = in.readInt();
    }

    public static final Parcelable.Creator<GetQaListParams> CREATOR = new Parcelable.Creator<GetQaListParams>() {
        @Override
        public GetQaListParams createFromParcel(Parcel source) {
            return new GetQaListParams(source);
        }

        @Override
        public GetQaListParams[] newArray(int size) {
            return new GetQaListParams[size];
        }
    };
}
