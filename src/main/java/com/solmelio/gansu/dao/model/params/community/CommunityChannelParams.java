/*
 * Holds a plateId and a pCode for the two child-plate lookups. getMap always puts both keys, so
 * any field that was not set is sent as null, and the parcel stores plateId and then pCode after
 * the base fields.
 */
package com.solmelio.gansu.dao.model.params.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Request parameters of getChildPlates (bbsapi/api/bbsPlate/getChildPlateList),
 * getChildPlatesByCode (bbsapi/api/bbsPlate/getChildPlateListByCode).
 */
public class CommunityChannelParams extends BaseParam {

    private String plateId;
    private String pCode;

    public CommunityChannelParams() {
    }

    public void setPlateId(String plateId) {
        this.plateId = plateId;
    }

    /**
     * The setter keeps the lowercase p of the field, matching the "pCode" map key.
     */
    public void setpCode(String pCode) {
        this.pCode = pCode;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Both entries are added whichever lookup the instance is used for, so an unused one goes
        // in as a null value.
        map.put("plateId", plateId);
        map.put("pCode", pCode);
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
        dest.writeString(this.plateId);
        dest.writeString(this.pCode);
    }

    protected CommunityChannelParams(Parcel in) {
        super(in);
        this.plateId = in.readString();
        // Must come after plateId, mirroring writeToParcel.
        this.pCode = in.readString();
    }

    public static final Parcelable.Creator<CommunityChannelParams> CREATOR = new Parcelable.Creator<CommunityChannelParams>() {
        @Override
        public CommunityChannelParams createFromParcel(Parcel source) {
            return new CommunityChannelParams(source);
        }

        @Override
        public CommunityChannelParams[] newArray(int size) {
            return new CommunityChannelParams[size];
        }
    };
}
