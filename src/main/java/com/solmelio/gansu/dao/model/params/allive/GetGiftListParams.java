/*
 * Pairs a JSON URL with the base request parameters and moves both through an Android Parcel.
 * There is no getMap override here, so the URL travels only through its getter and parcelling, not
 * through a request map built by this class.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Request parameters of getGiftList (mpapi/api/mp/present/getPresentList).
 */
public class GetGiftListParams extends BaseParam {

    private String jsonUrl;

    public GetGiftListParams() {
    }

    public String getJsonUrl() {
        return jsonUrl;
    }

    public void setJsonUrl(String jsonUrl) {
        this.jsonUrl = jsonUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields; the Parcel constructor reads it in that same position,
        // and a null URL survives the round trip.
        dest.writeString(this.jsonUrl);
    }

    protected GetGiftListParams(Parcel in) {
        super(in);
        this.jsonUrl = in.readString();
    }

    public static final Parcelable.Creator<GetGiftListParams> CREATOR = new Parcelable.Creator<GetGiftListParams>() {
        @Override
        public GetGiftListParams createFromParcel(Parcel source) {
            return new GetGiftListParams(source);
        }

        @Override
        public GetGiftListParams[] newArray(int size) {
            return new GetGiftListParams[size];
        }
    };
}
