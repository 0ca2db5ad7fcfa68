/*
 * Sends a single string id on top of the base parameters. The id is placed in the inherited map
 * before the base getMap runs. It is written to and read from the Parcel right after the base
 * state, and a getter and setter let callers build or inspect the request.
 */
package com.solmelio.gansu.dao.model.params.politics;

import java.util.HashMap;
import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of getQaDetail (politicapi/api/politic/getQaDetail), getQaIndexList
 * (politicapi/api/qaIndex/getQaIndexList), getQaList (politicapi/api/politic/getQaList),
 * getUnitList (politicapi/api/politic/getUnitList), setSatisfy
 * (politicapi/api/politic/setSatisfy).
 */
public class GetQaDetailParams extends BaseParam {

    private String id;

    public GetQaDetailParams() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public HashMap<String, String> getMap() {
        // If setId was never called, the key "id" is still present with a null value.
        map.put("id", id);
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
    }

    protected GetQaDetailParams(Parcel in) {
        super(in);
        // readString returns null when a null id was written, so an unset id comes back from the
        // round trip as null.
        this.id = in.readString();
    }

    public static final Parcelable.Creator<GetQaDetailParams> CREATOR = new Parcelable.Creator<GetQaDetailParams>() {
        @Override
        public GetQaDetailParams createFromParcel(Parcel source) {
            return new GetQaDetailParams(source);
        }

        @Override
        public GetQaDetailParams[] newArray(int size) {
            return new GetQaDetailParams[size];
        }
    };
}
